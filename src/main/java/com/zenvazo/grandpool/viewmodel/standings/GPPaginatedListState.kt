package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.viewmodel.search.GPSearchLoadingItemViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Pages are keyed by offset; offsetFlow holds the page currently being filled and results is
 * expected to emit that page's state.
 */
class GPPaginatedListState<T>(
    internal val offsetFlow: MutableStateFlow<Int>,
    private val results: StateFlow<DataState<GPPaginatedViewData<T>, Throwable>>,
    contentBuilder: (T) -> VMDIdentifiableContent,
    internal val scope: CoroutineScope,
) : KoinComponent {

    /**
     * Maps each requested offset to its page state, pending until results reports data or an
     * error.
     */
    val pagedDataState = MutableStateFlow(mapOf<Int, DataState<GPPaginatedViewData<T>, Throwable>>())
    val lastIndexFlow = MutableStateFlow(0)

    // Pages in offset order, followed by a loading item while more pages remain
    val elementsFlow: StateFlow<List<VMDIdentifiableContent>> = pagedDataState
        .map { pagedDataMap: Map<Int, DataState<GPPaginatedViewData<T>, Throwable>> ->
            (
                pagedDataMap
                    .entries
                    .sortedBy { (index, _) ->
                        index
                    }
                    .mapNotNull { (_, dataState) ->
                        dataState.value()?.filteredResults?.map(contentBuilder)
                    }
                    .flatten() + if (hasMorePages(pagedDataMap)) listOf(get<GPSearchLoadingItemViewModel>(parameters = ScopeParametersProvider(this@GPPaginatedListState))) else emptyList()
                )
                .distinctBy {
                    // Deduplicating by identifier keeps an item that appears on two pages from
                    // showing twice.
                    it.identifier
                }
        }
        .flowOn(GPDispatchers.Default)
        .stateIn(scope = scope, started = SharingStarted.WhileSubscribed(), initialValue = emptyList())

    /**
     * True when no page has data yet, or the data pages so far hold fewer results than the last
     * data page's totalItems. With 40 loaded of 100 total, this is true.
     */
    private fun hasMorePages(pagedDataMap: Map<Int, DataState<GPPaginatedViewData<T>, Throwable>>) =
        pagedDataMap.values
            .filterIsInstance<DataState.Data<GPPaginatedViewData<T>, Throwable>>()
            .map {
                it.value
            }
            .lastOrNull()
            ?.let {
                pagedDataMap.values
                    .filterIsInstance<DataState.Data<GPPaginatedViewData<T>, Throwable>>()
                    .map {
                        it.value
                    }
                    .fold(0) { acc, next ->
                        acc + next.results.size
                    } < it.totalItems
            } != false

    /**
     * The offset is bumped before the pending entry is added, so the new page gets its own key and
     * later results land on it.
     */
    internal fun loadNextPage() {
        offsetFlow.value = offsetFlow.value + 1
        pagedDataState.value = pagedDataState.value + mapOf(offsetFlow.value to DataState.pending())
    }

    fun collect() {
        scope.launch(GPDispatchers.Default) {
            // Pairs each index with the previous one, so only a real scroll change can trigger a
            // load.
            lastIndexFlow.withPreviousValue().collect(IndexChangeCollector(this@GPPaginatedListState))
        }

        scope.launch {
            // Rechecks after every page change, so a short first page that leaves the end in view
            // keeps loading without a scroll.
            pagedDataState.collect(PagedDataCollector(this@GPPaginatedListState))
        }

        scope.launch {
            // Each results emission is stored under the current offset, replacing that page's
            // pending state.
            results.collect(PagedDataStateCollector(this@GPPaginatedListState))
        }
    }

    /**
     * Clearing pages makes shouldLoadMore false until results delivers the first page again.
     */
    fun reset() {
        pagedDataState.value = mapOf()
        offsetFlow.value = 0
        lastIndexFlow.value = 0
    }

    // Loads more only once every requested page has data and the last visible index nears the end
    fun shouldLoadMore(lastIndex: Int) =
        pagedDataState.value
            .takeIf { it.isNotEmpty() }
            ?.takeIf { !it.values.any { value -> value !is DataState.Data<*, *> } }
            ?.takeIf {
                hasMorePages(it)
            }
            ?.let {
                // Triggers within the last four elements, counting the loading item. With 20
                // elements, an index of 16 or more loads.
                lastIndex >= elementsFlow.value.size - 4
            } ?: false

    companion object
}
