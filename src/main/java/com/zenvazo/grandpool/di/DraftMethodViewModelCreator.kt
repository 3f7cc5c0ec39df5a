package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GPDraftMethodViewModel from the Koin scope captured at definition time, given the view
 * model's own coroutine scope.
 */
internal class DraftMethodViewModelCreator(
    private val scope: Scope,
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?
) : Function1<CoroutineScope, GPDraftMethodViewModel> {
    override operator fun invoke(viewModelScope: CoroutineScope): GPDraftMethodViewModel {
        // The provider closes over viewModelScope, so parameters are built per view model rather
        // than shared.
        val parametersProvider = DraftMethodParametersProvider(
            function = function,
            holder = holder,
            scope = viewModelScope
        )
        // No qualifier is passed, so only the unqualified GPDraftMethodViewModel definition is
        // resolved.
        return scope.get(
            GPDraftMethodViewModel::class, 
            null, 
            parametersProvider
        )
    }
}
