package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the intent on every emission, true or false, always with an empty string argument.
 */
internal class SearchIntentShownCollector(private val viewModel: SearchViewModelImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.analyticsUseCase.onSearchIntentShown("")
    }
}
