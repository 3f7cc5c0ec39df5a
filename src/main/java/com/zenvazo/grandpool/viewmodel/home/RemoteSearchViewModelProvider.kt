@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the view model lazily on each call, using the component's own scope when it has one and
 * the root scope otherwise.
 */
class RemoteSearchViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> GPRemoteSearchViewModel {
    /**
     * Each call asks Koin again, so a factory definition yields a new instance on every call.
     */
    override fun invoke(): GPRemoteSearchViewModel =
        (if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope).get(qualifier, parameters)
}
