package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

// Re-publishes the stored results of the emitted category
internal class CategoryRefreshCollector(private val viewModel: SearchViewModelImpl) : FlowCollector<SearchCategory> {
    override suspend fun emit(value: SearchCategory) {
        // Categories without a stored state are ignored rather than created.
        val state = viewModel.categoryStates[value] ?: return
        val current = viewModel.categoryStates[value]?.results?.value ?: emptyList()
        // Reassigning the same list re-publishes it only if the holder emits equal values again.
        state.results?.value = current
    }
}
