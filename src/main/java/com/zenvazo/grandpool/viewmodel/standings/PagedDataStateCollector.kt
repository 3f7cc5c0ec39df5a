package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class PagedDataStateCollector<T>(
    private val state: GPPaginatedListState<T>,
) : FlowCollector<DataState<GPPaginatedViewData<T>, Throwable>> {
    override suspend fun emit(value: DataState<GPPaginatedViewData<T>, Throwable>) {
        // Writes to whatever offset is current when the emission arrives, so a page loaded after
        // the offset moves is stored under the newer key.
        state.pagedDataState.value = state.pagedDataState.value + mapOf(state.offsetFlow.value to value)
    }
}
