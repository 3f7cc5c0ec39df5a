package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Each getX returns a Flow of DataState, and its matching suspend refreshX reloads the same query.
 */
interface SearchRepository {

    fun getTopResults(
        query: String,
        collections: List<String>,
        pagination: Int
    ): Flow<DataState<SearchTopResultsResponse, Throwable>>

    /**
     * The refresh must use the same arguments as the matching get, or it reloads a different
     * query.
     */
    suspend fun refreshTopResults(query: String, collections: List<String>, pagination: Int)

    /**
     * Videos and articles page by page index with pagination as the page size.
     */
    fun getVideos(query: String, pagination: Int, page: Int): Flow<DataState<SearchResponse<Content>, Throwable>>

    suspend fun refreshVideos(query: String, pagination: Int, page: Int)

    fun getArticles(query: String, pagination: Int, page: Int): Flow<DataState<SearchResponse<Article>, Throwable>>

    suspend fun refreshArticles(query: String, pagination: Int, page: Int)

    fun getHistory(token: String): Flow<DataState<List<String>, Throwable>>

    suspend fun postHistory(query: String, token: String)

    /**
     * Unlike the other history calls, deletion reports failure through a Result and does not
     * throw.
     */
    suspend fun deleteHistory(query: String, token: String): Result<Boolean>
}
