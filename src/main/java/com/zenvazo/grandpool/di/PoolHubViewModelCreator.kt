package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GPPoolHubViewModel from the Koin scope captured at definition time, given the view
 * model's own coroutine scope.
 */
internal class PoolHubViewModelCreator(
    private val scope: Scope,
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?
) : Function1<CoroutineScope, GPPoolHubViewModel> {
    override operator fun invoke(viewModelScope: CoroutineScope): GPPoolHubViewModel {
        // The provider closes over viewModelScope, so parameters are built per view model rather
        // than shared.
        val parametersProvider = PoolHubParametersProvider(
            function = function,
            holder = holder,
            scope = viewModelScope
        )

        // No qualifier is passed, so only the unqualified GPPoolHubViewModel definition is
        // resolved.
        return scope.get(
            GPPoolHubViewModel::class,
            null,
            parametersProvider
        )
    }
}
