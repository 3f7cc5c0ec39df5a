package com.zenvazo.grandpool.viewmodel.search

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class GPLocalSearchViewModelImpl(
    i18N: I18N,
    analyticsTracker: GPAnalyticsTracker,
    emptyViewData: Flow<GPEmptySearchViewData.Value>,
    defaultViewData: Flow<GPEmptySearchViewData>,
    contentFlow: Flow<List<VMDIdentifiableContent>>,
    filterPredicate: (queryString: String, item: VMDIdentifiableContent) -> Boolean,
    headerColumns: Flow<GPListHeaderViewModel>,
    isDrawerOpen: MutableStateFlow<Boolean>,
    searchContent: String,
    coroutineScope: CoroutineScope,
    trackAnalytics: Boolean
) : GPBaseSearchViewModelImpl(
    i18N,
    analyticsTracker,
    emptyViewData,
    defaultViewData,
    isDrawerOpen,
    searchContent,
    coroutineScope,
    trackAnalytics
), GPLocalSearchViewModel,
    KoinComponent {

    /**
     * Recomputed whenever either the source list or the query changes; starts as an empty list
     * until the first combined value arrives.
     */
    private val filteredContent = combine(contentFlow, searchFieldFlow) { content, searchFieldValue ->
        content.filter {
            // The predicate is called for every item on every keystroke, so it should be cheap.
            filterPredicate(searchFieldValue, it)
        }
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), listOf())

    /**
     * The table's list and header stay bound to these flows for the life of the scope.
     */
    private val table = GPComponents.Table.empty<VMDListViewModel<VMDIdentifiableContent>>(
        coroutineScope,
        VMDComponents.List.empty(coroutineScope = coroutineScope) {
            bindElements(filteredContent)
        },
        {
            bindHeader(headerColumns)
        }
    )

    override val result: GPTableListViewModel<VMDListViewModel<VMDIdentifiableContent>>
        get() = table

    init {
        val contentType = combine(
            filteredContent,
            isSearching,
            defaultViewData
        ) { contents, isSearching, emptyViewData ->
            when {
                // The initial state wins over results or empty only while not searching and
                // default data is a Value.
                !isSearching && emptyViewData is GPEmptySearchViewData.Value -> GPContentType.INITIAL
                // An empty filtered list outside the initial state shows the empty view.
                contents.isNotEmpty() -> GPContentType.RESULTS
                else -> GPContentType.EMPTY
            }
        }.distinctUntilChanged()

        // The ad hides or shows with the content type, and the cast skips ads that are not a
        // VMDViewModelImpl.
        bindContent(contentType)
        (bottomAd as? VMDViewModelImpl)?.bindHidden(contentType.map { it.hideAd })

        // Reports each non-empty query with its result count; collectLatest drops a pending report
        // when a newer pair arrives.
        coroutineScope.launch {
            filteredContent
                .combine(searchFieldFlow) { content: List<VMDIdentifiableContent>, query: String ->
                    content.size to query
                }.collectLatest { (resultCount: Int, query: String) ->
                    if (query.isNotEmpty()) {
                        // Both flows feed the combine, so one keystroke can report a stale count
                        // before the filtered list catches up.
                        analyticsTracker.onSearchPerformed(
                            resultsCount = resultCount,
                            resultsFound = resultCount != 0,
                            searchText = query
                        )
                    }
                }
        }
    }

    /**
     * Local results are all in memory, so there is nothing to page.
     */
    override fun lastVisibleIndex(value: Int) {
        // No implementation
    }

    override fun resetStates() {
        // No implementation
    }
}
