package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves the draft summary view model from the Koin scope once a coroutine scope is available.
class DraftSummaryScopeLambda(
    private val scope: Scope,
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPDraftSummaryViewModel {
    /**
     * The scope is resolved by type only, with no qualifier, and the parameters are built lazily
     * by the provider once Koin needs them.
     */
    override fun invoke(coroutineScope: CoroutineScope) = this.scope.get<GPDraftSummaryViewModel>(
        GPDraftSummaryViewModel::class,
        null,
        DraftSummaryParametersProvider(definition, holder, coroutineScope)
    )
}
