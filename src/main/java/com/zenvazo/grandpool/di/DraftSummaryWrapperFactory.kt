package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the draft summary view model so its creation is put off until the wrapper supplies a
 * coroutine scope.
 */
class DraftSummaryWrapperFactory(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPDraftSummaryViewModel> {
    /**
     * The params given here are captured and passed to the definition later, together with the
     * coroutine scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VMDViewModelWrapper(DraftSummaryScopeLambda(scope, definition, params))
}
