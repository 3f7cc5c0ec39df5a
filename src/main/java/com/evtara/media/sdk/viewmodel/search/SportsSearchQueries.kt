package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.usecase.search.SportsSearchResults
import com.evtara.media.sdk.usecase.search.SportsSearchUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The search page's queries per category, built on the use case's search: a query too short to
 * search gives the empty-query state; a category other than top results may first refresh its
 * results for the current query.
 */
internal fun SportsSearchUseCase.noQuery(): Flow<SportsSearchResults> = flowOf(SportsSearchResults.EmptyQuery)

/**
 * Never refreshes; it searches the query straight through for the category.
 */
internal fun SportsSearchUseCase.topResults(
    query: Flow<String>,
    category: SearchCategory,
    themeProvider: ThemeProvider,
): Flow<SportsSearchResults> = search(query, flowOf(category), themeProvider)

/**
 * videos, articles and leagueAndTeams are the same call and differ only by the category passed in.
 */
internal fun SportsSearchUseCase.videos(
    query: Flow<String>,
    category: SearchCategory,
    refresh: Boolean,
    themeProvider: ThemeProvider,
): Flow<SportsSearchResults> = categoryResults(query, category, refresh, themeProvider)

internal fun SportsSearchUseCase.articles(
    query: Flow<String>,
    category: SearchCategory,
    refresh: Boolean,
    themeProvider: ThemeProvider,
): Flow<SportsSearchResults> = categoryResults(query, category, refresh, themeProvider)

internal fun SportsSearchUseCase.leagueAndTeams(
    query: Flow<String>,
    category: SearchCategory,
    refresh: Boolean,
    themeProvider: ThemeProvider,
): Flow<SportsSearchResults> = categoryResults(query, category, refresh, themeProvider)

/**
 * Searches again with only the first fifteen characters of the trimmed query.
 */
internal fun SportsSearchUseCase.firstFifteenChars(
    query: String,
    category: SearchCategory,
    themeProvider: ThemeProvider,
): Flow<SportsSearchResults> = search(flowOf(query.trim().take(15)), flowOf(category), themeProvider)

/**
 * When refresh is set, the refresh finishes before any result is emitted.
 */
private fun SportsSearchUseCase.categoryResults(
    query: Flow<String>,
    category: SearchCategory,
    refresh: Boolean,
    themeProvider: ThemeProvider,
): Flow<SportsSearchResults> = flow {
    if (refresh) {
        // Only the first query value is refreshed; later values are searched without refreshing.
        // first() suspends until the query emits, and throws NoSuchElementException if it
        // completes empty.
        refreshTopResults(query.first(), category)
    }
    // The query flow is collected again from its start here, not resumed after first().
    emitAll(search(query, flowOf(category), themeProvider))
}

/**
 * Pairs each result of a category's page with that category.
 */
internal fun Flow<SportsSearchResults>.combineFlow(category: SearchCategory, page: Int): Flow<Pair<SearchCategory, SportsSearchResults>> =
    map { results -> category to results }
