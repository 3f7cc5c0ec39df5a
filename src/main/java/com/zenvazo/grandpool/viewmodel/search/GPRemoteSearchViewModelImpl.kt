package com.zenvazo.grandpool.viewmodel.search

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPSearchUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.standings.GPPaginatedListState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.datasources.flow.extensions.withPreviousDataStateValue
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class GPRemoteSearchViewModelImpl(
    i18N: I18N,
    analyticsTracker: GPAnalyticsTracker,
    searchUseCase: GPSearchUseCase<*>,
    filteredIds: Flow<List<Int>>,
    emptyViewData: Flow<GPEmptySearchViewData.Value>,
    defaultViewData: Flow<GPEmptySearchViewData>,
    isDrawerOpen: MutableStateFlow<Boolean>,
    searchContent: String,
    coroutineScope: CoroutineScope,
    contentBuilder: (GPSearchResult) -> VMDIdentifiableContent,
    trackAnalytics: Boolean,
) : GPBaseSearchViewModelImpl(
    i18N,
    analyticsTracker,
    emptyViewData,
    defaultViewData,
    isDrawerOpen,
    searchContent,
    coroutineScope,
    trackAnalytics,
),
    GPRemoteSearchViewModel,
    KoinComponent {
    companion object {
        private val debounceDuration = 500.milliseconds
    }

    private val pageNumber = MutableStateFlow(0)
    override val isSearching: StateFlow<Boolean> = searchFieldFlow
        .withPreviousValue()
        .map { searchUseCase.isMinimumSearchLength(it.second, it.first) }
        .distinctUntilChanged()
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false,
        )
    private val searchResults: StateFlow<DataState<GPPaginatedViewData<GPSearchResult>, Throwable>> =
        combine(
            searchFieldFlow
                .distinctUntilChanged()
                .withPreviousValue()
                .withPreviousValue()
                .debounce {
                    // The debounce sees the previous and current query as a nested pair; on the
                    // first value there is no previous query, so the empty string stands in for
                    // it.
                    val previousEmptyConditionReached = searchUseCase.isMinimumSearchLength(
                        it.first?.second ?: "",
                        it.first?.first,
                    )
                    val emptyConditionReached = searchUseCase.isMinimumSearchLength(
                        it.second.second,
                        it.second.first,
                    )
                    // Skip the debounce when the query crosses the minimum search length
                    return@debounce if (previousEmptyConditionReached == emptyConditionReached) {
                        // While the query stays on the same side of the minimum length, typing
                        // waits 500 ms before searching.
                        debounceDuration
                    } else {
                        // Crossing the minimum length in either direction takes effect at once, so
                        // results appear or clear without the delay.
                        0.milliseconds
                    }
                }
                .map { it.second },
            filteredIds,
            pageNumber,
        ) { searchQuery, filteredIds, pageIndex ->
            Triple(searchQuery, filteredIds, pageIndex)
        }
            .flatMapLatest { (searchQuery, filteredIds, pageIndex) ->
                searchUseCase.searchResults(
                    searchQuery.first,
                    searchQuery.second,
                    pageIndex,
                ).mapValue { data ->
                    GPPaginatedViewData(
                        data.results,
                        data.results.filterNot { event ->
                            filteredIds.contains(event.id)
                        },
                        data.totalItems,
                        data.count,
                        data.limit,
                        data.offset,
                        data.columns,
                    )
                }.map { searchState ->
                    if (searchState !is DataState.Pending &&
                        searchUseCase.isMinimumSearchLength(searchQuery.second, searchQuery.first)
                    ) {
                        val filteredResults = searchState.value()?.filteredResults
                        analyticsTracker.onSearchPerformed(
                            filteredResults?.size ?: 0,
                            filteredResults?.isNotEmpty() ?: false,
                            searchQuery.second,
                        )
                    }
                    searchState
                }
            }
            .withPreviousDataStateValue()
            .flowOn(GPDispatchers.Default)
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DataState.data(
                    GPPaginatedViewData(),
                ),
            )
    private val paginatedList = GPPaginatedListState(
        pageNumber,
        searchResults,
        contentBuilder,
        coroutineScope,
    )

    override val clearButton: VMDButtonViewModelImpl<VMDContent> =
        GPComponents.Button.withLoading(
            VMDImageContent(GPImageResource.CLEAR_ICON),
            searchResults.map { it.isPending() },
            coroutineScope,
        ) {
            // The clear button hides only when the field is empty and no search is pending.
            bindHidden(
                searchFieldFlow.combine(searchResults) { searchField, searchState ->
                    searchField.isEmpty() && !searchState.isPending()
                },
            )
            setAction {
                reset()
            }
        }

    override val result: GPTableListViewModel<VMDListViewModel<VMDIdentifiableContent>> =
        GPComponents.Table.empty(
            coroutineScope,
            VMDComponents.List.empty<VMDIdentifiableContent>(
                coroutineScope,
            ) {
                bindElements(paginatedList.elementsFlow)
            },
        ) {
            bindHeader(
                searchResults.map {
                    // Headers come from the current data's columns; when there is no value, the
                    // header has no columns.
                    GPComponents.Header.withColumns(
                        coroutineScope,
                        *it.value()?.columns.orEmpty().toTypedArray(),
                    )
                },
            )
            bindHidden(
                searchResults.map {
                    // A pending state keeps the table shown; an error always hides it; data hides
                    // it only when the filtered results are empty.
                    when (it) {
                        is DataState.Pending -> false
                        is DataState.Data -> it.value.filteredResults.isEmpty()
                        is DataState.Error -> true
                    }
                },
            )
        }

    init {
        val contentFlow = combine(
            searchResults,
            isSearching,
            defaultViewData,
        ) { searchState, isSearching, defaultViewData ->
            when (searchState) {
                is DataState.Data -> {
                    val filteredResults = searchState.value.filteredResults
                    // With no results, the initial screen shows only when not searching and
                    // default view data is set; otherwise the empty screen shows.
                    if (filteredResults.isEmpty()) {
                        if (!isSearching && defaultViewData !is GPEmptySearchViewData.NotSet) {
                            GPContentType.INITIAL
                        } else {
                            GPContentType.EMPTY
                        }
                    } else {
                        // Results present while not searching count as the default view, not as
                        // search results.
                        if (isSearching) {
                            GPContentType.RESULTS
                        } else {
                            GPContentType.DEFAULT
                        }
                    }
                }
                is DataState.Pending -> GPContentType.PENDING_RESULTS
                is DataState.Error -> GPContentType.EMPTY
            }
        }.distinctUntilChanged()

        bindContent(contentFlow)

        // Each search state is stored under the current page number, which the paginated list
        // reads to build its elements.
        coroutineScope.launch {
            searchResults.collectLatest { searchState ->
                // Keep an already loaded page state while a new search is pending
                if (!searchState.isPending() ||
                    paginatedList.pagedDataState.value[pageNumber.value] == null
                ) {
                    paginatedList.pagedDataState.value =
                        paginatedList.pagedDataState.value.plus(
                            mapOf(pageNumber.value to searchState),
                        )
                }
            }
        }

        coroutineScope.launch {
            combine(
                searchFieldFlow,
                paginatedList.lastIndexFlow,
            ) { searchField, lastIndex ->
                searchField to lastIndex
            }
                .withPreviousValue()
                .collectLatest { (previousData, currentData) ->
                    val (searchField, lastIndex) = currentData
                    // On the first emission there is no previous pair, so the first value also
                    // takes the reset branch and starts from page 0.
                    if (previousData?.first != searchField) {
                        // Set the first page
                        resetStates()
                    } else {
                        // Only a change in the last visible index can request a page; paging
                        // increments by one per change, and the new page number re-triggers the
                        // search through the combine.
                        if (previousData.second != lastIndex &&
                            paginatedList.shouldLoadMore(lastIndex)
                        ) {
                            // Search for new page
                            pageNumber.value = pageNumber.value + 1
                        }
                    }
                }
        }

        (bottomAd as? VMDViewModelImpl)?.bindHidden(
            contentFlow.map {
                // The bottom ad's visibility follows the content type, only when the ad is a
                // VMDViewModelImpl.
                it.hideAd
            },
        )
    }

    override fun lastVisibleIndex(value: Int) {
        // The last index only grows, so scrolling back up never lowers it and never requests an
        // earlier page twice.
        paginatedList.lastIndexFlow.value = max(paginatedList.lastIndexFlow.value, value)
    }

    override fun resetStates() {
        paginatedList.pagedDataState.value =
            paginatedList.pagedDataState.value[0]?.let { mapOf(0 to it) } ?: emptyMap()
        pageNumber.value = 0
        // Resetting to zero lets the next visible-index report count as a change against the new
        // query.
        paginatedList.lastIndexFlow.value = 0
    }
}
