package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ErrorViewModelInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> GPErrorViewModel {
    override fun invoke(): GPErrorViewModel {
        // Resolved on every invoke rather than cached, so the result follows whatever the
        // definition binds.
        val scope = if (component is KoinScopeComponent) component.scope else component.koin.scopeRegistry.rootScope
        // Qualifier and parameters are optional; null for either selects the unqualified,
        // parameterless definition.
        return scope.get(qualifier = qualifier, parameters = function)
    }
}
