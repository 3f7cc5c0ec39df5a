package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Any query emission, even a repeat of the same text, resets category states.
 */
internal class QueryCollector(private val viewModel: SearchViewModelImpl) : FlowCollector<String> {
    override suspend fun emit(value: String) { viewModel.resetCategoryStates() }
}
