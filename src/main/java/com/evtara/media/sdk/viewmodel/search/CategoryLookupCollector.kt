package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryLookupCollector(
    private val collector: FlowCollector<SearchCategory>,
    private val viewModel: SearchViewModelImpl
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // An out-of-range index (negative or past the end) falls back to the first category;
        // first() throws if categories is empty.
        collector.emit(viewModel.categories.getOrNull(value.toInt()) ?: viewModel.categories.first())
    }
}
