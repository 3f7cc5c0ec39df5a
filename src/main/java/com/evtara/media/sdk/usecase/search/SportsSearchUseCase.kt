package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface SportsSearchUseCase {
    /**
     * History loading reports data and errors through a data state.
     */
    fun warmupHistory(): Flow<DataState<List<String>, Throwable>>

    /**
     * Query, category and focus are flows, so the results flow reacts to each new value. Focus
     * defaults to false and page to null.
     */
    fun search(
        query: Flow<String>,
        category: Flow<SearchCategory>,
        themeProvider: ThemeProvider,
        isFocused: Flow<Boolean> = flowOf(false),
        page: Int? = null,
    ): Flow<SportsSearchResults>

    /**
     * Refreshes the top results for sports search
     */
    suspend fun refreshTopResults(query: String, category: SearchCategory)

    /**
     * Post a new search history value to the search history
     */
    suspend fun postHistory(query: String)

    /**
     * The result carries a boolean on success, or the failure instead of throwing.
     */
    suspend fun deleteHistory(
        query: String
    ): Result<Boolean>
}
