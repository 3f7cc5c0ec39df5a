@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the error view model from the component's scope when it has one, or from the
 * root Koin scope otherwise.
 */
class ErrorViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GPErrorViewModel {
    /**
     * Resolution fails at call time, not construction, if no matching definition exists.
     */
    override fun invoke(): GPErrorViewModel {
        return (if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope).get(qualifier, parameters)
    }
}
