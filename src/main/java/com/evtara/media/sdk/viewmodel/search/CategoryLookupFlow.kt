package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow that looks up a SearchCategory depending on the int index emitted by the upstream flow.
 */
internal class CategoryLookupFlow(
    private val flow: Flow<Number>,
    private val viewModel: SearchViewModelImpl
) : Flow<SearchCategory> {

    /**
     * Each collect wraps the downstream collector, so lookups happen per emission using the view
     * model's current categories list.
     */
    override suspend fun collect(collector: FlowCollector<SearchCategory>) =
        flow.collect(CategoryLookupCollector(collector, viewModel))
}
