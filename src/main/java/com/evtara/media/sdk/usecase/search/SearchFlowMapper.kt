package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SearchFlowMapper(
    private val impl: SportsSearchUseCaseImpl,
    private val limit: Int?,
    private val themeProvider: ThemeProvider,
) {
    suspend fun FlowCollector<Any?>.collectSearch(queryAndCategory: Pair<String, SearchCategory>) {
        val (query, category) = queryAndCategory
        // Whitespace-only input counts as empty, and the trimmed text is what gets searched.
        val trimmedQuery = query.trim()
        emitAll(
            if (trimmedQuery.isEmpty()) {
                // An empty query emits EmptyQuery without calling debouncedSearch.
                flowOf(SportsSearchResults.EmptyQuery)
            } else {
                impl.debouncedSearch(
                    query = trimmedQuery,
                    selectedCategory = category,
                    page = limit,
                    logoType = themeProvider.defaultLogoType()
                )
            }
        )
    }
}
