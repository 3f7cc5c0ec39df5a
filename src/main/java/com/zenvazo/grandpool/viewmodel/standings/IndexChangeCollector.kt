package com.zenvazo.grandpool.viewmodel.standings

import kotlinx.coroutines.flow.FlowCollector

internal class IndexChangeCollector<T>(
    private val state: GPPaginatedListState<T>,
) : FlowCollector<Pair<Int?, Int>> {
    override suspend fun emit(value: Pair<Int?, Int>) {
        val (previousIndex, index) = value

        // An unchanged index is ignored, so a repeated emission cannot request another page.
        if (previousIndex != index && state.shouldLoadMore(index)) {
            state.loadNextPage()
        }
    }
}
