package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GPDraftViewModel from the Koin scope captured at definition time, given the view model's
 * own coroutine scope.
 */
internal class DraftViewModelCreator(
    private val scope: Scope,
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?
) : Function1<CoroutineScope, GPDraftViewModel> {
    override operator fun invoke(viewModelScope: CoroutineScope): GPDraftViewModel {
        // The provider closes over viewModelScope, so parameters are built per view model rather
        // than shared.
        val parametersProvider = DraftParametersProvider(
            function = function,
            holder = holder,
            scope = viewModelScope
        )
        // No qualifier is passed, so only the unqualified GPDraftViewModel definition is resolved.
        return scope.get(
            GPDraftViewModel::class,
            null,
            parametersProvider
        )
    }
}
