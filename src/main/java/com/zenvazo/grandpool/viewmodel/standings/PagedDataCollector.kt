package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class PagedDataCollector<T>(
    private val state: GPPaginatedListState<T>,
) : FlowCollector<Map<Int, DataState<GPPaginatedViewData<T>, Throwable>>> {
    override suspend fun emit(value: Map<Int, DataState<GPPaginatedViewData<T>, Throwable>>) {
        // Reads the last index already recorded, since this runs on page changes, not on
        // scrolling.
        if (state.shouldLoadMore(state.lastIndexFlow.value)) {
            state.loadNextPage()
        }
    }
}
