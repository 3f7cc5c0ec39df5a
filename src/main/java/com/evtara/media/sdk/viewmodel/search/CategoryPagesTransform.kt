package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the page flow of the selected category, creating its state on first use
internal class CategoryPagesTransform(private val viewModel: SearchViewModelImpl) : suspend (FlowCollector<Int?>, SearchCategory) -> Unit {
    override suspend fun invoke(coll: FlowCollector<Int?>, value: SearchCategory) :Unit{
        // Reuses the existing state so a category keeps its current page across reselection.
        val state = viewModel.categoryStates.getOrPut(value) { SearchViewModelImpl.CategoryState() }
        coll.emitAll(state.currentPage)
    }
}
