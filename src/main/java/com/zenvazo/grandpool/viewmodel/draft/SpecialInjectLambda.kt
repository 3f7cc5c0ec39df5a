@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SpecialInjectLambda(private val component: KoinComponent,
                          private val qualifier: Qualifier?,
                          private val function: ParametersDefinition?
) : () -> GPErrorViewModel {
    /**
     * A scoped component resolves from its own scope; any other component falls back to the Koin
     * root scope.
     */
    override fun invoke(): GPErrorViewModel {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Resolves on every call, so results follow the scope's definition rather than being
        // cached here.
        return scope.get(qualifier = qualifier, parameters = function)
    }
}
