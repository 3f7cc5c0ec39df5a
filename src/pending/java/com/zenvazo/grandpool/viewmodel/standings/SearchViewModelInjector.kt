package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchViewModelInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> GPRemoteSearchViewModel {
    override fun invoke(): GPRemoteSearchViewModel {
        // Resolution happens on each invoke, so a factory definition yields a new view model per
        // call.
        val scope = if (component is KoinScopeComponent) component.scope else component.koin.scopeRegistry.rootScope
        // A null function means no parameters are supplied to the definition.
        return scope.get(qualifier = qualifier, parameters = function)
    }
}
