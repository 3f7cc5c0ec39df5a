package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GPDalnoRixViewModel from the Koin scope captured at definition time, given the view
 * model's own coroutine scope.
 */
internal class DalnoRixViewModelCreator(
    private val scope: Scope,
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?
) : Function1<CoroutineScope, GPDalnoRixViewModel> {
    override operator fun invoke(viewModelScope: CoroutineScope): GPDalnoRixViewModel {
        // The provider closes over viewModelScope, so parameters are built per view model rather
        // than shared.
        val parametersProvider = DalnoRixParametersProvider(
            function = function,
            holder = holder,
            scope = viewModelScope
        )
        // No qualifier is passed, so only the unqualified GPDalnoRixViewModel definition is
        // resolved.
        return scope.get(
            GPDalnoRixViewModel::class,
            null,
            parametersProvider
        )
    }
}
