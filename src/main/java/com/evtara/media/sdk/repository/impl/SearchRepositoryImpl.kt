package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.SearchArticlesResponseDataSource
import com.evtara.media.sdk.datasource.SearchContentsResponseDataSource
import com.evtara.media.sdk.datasource.SearchHistoryResponseDataSource
import com.evtara.media.sdk.datasource.SearchTopResultsResponseDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.sapi.SearchApi
import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.evtara.media.sdk.repository.SearchRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Factory

@Factory
internal class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val topResultsDataSource: SearchTopResultsResponseDataSource,
    private val articleDataSource: SearchArticlesResponseDataSource,
    private val contentDataSource: SearchContentsResponseDataSource,
    private val historyDataSource: SearchHistoryResponseDataSource,
) : SearchRepository {

    // region Mapper

    private fun articlesRequest(
        query: String,
        pagination: Int,
        page: Int,
        requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE
    ): ExpiringExecutableFlowDataSourceRequest<SearchResponse<Article>> {
        // Articles and contents use the same key format, but each lives in its own data source, so
        // identical keys do not share cached results.
        val key = "$query-$pagination-$page"

        // USE_CACHE by default, so repeated reads within the expiry share one cached result per
        // key; the refresh actions pass REFRESH_CACHE to force a new fetch.
        return ExpiringExecutableFlowDataSourceRequest(
            cacheableId = key,
            expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
            requestType = requestType,
            block = {
                searchApi.fetchArticles(query, pagination, page)
            }
        )
    }

    private fun contentsRequest(
        query: String,
        pagination: Int,
        page: Int,
        requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE
    ): ExpiringExecutableFlowDataSourceRequest<SearchResponse<Content>> {
        val key = "$query-$pagination-$page"

        return ExpiringExecutableFlowDataSourceRequest(
            cacheableId = key,
            expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
            requestType = requestType,
            block = {
                searchApi.fetchContents(query, pagination, page)
            }
        )
    }

    private fun topResultsRequest(
        query: String,
        collections: List<String>,
        pagination: Int,
        requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE
    ): ExpiringExecutableFlowDataSourceRequest<SearchTopResultsResponse> {
        // Collections are joined in list order, so ["a","b"] and ["b","a"] make different cache
        // entries; for query "news", pagination 10 that is "a+b-news-10" versus "b+a-news-10".
        val key = "${collections.joinToString("+")}-$query-$pagination"

        return ExpiringExecutableFlowDataSourceRequest(
            cacheableId = key,
            expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
            requestType = requestType,
            block = {
                searchApi.fetchTopResults(query, collections, pagination)
            }
        )
    }

    // endregion

    // region Actions

    override suspend fun refreshArticles(query: String, pagination: Int, page: Int) {
        // Waits for the first non-pending state, so the call returns only once the forced fetch
        // has settled; that state is then discarded.
        articleDataSource.read(
            articlesRequest(query, pagination, page, requestType = FlowDataSourceRequest.Type.REFRESH_CACHE)
        ).filter { !it.isPending() }.first()
    }

    /**
     * Uses the same key as getTopResults, so refreshing replaces the entry that collectors of
     * getTopResults observe.
     */
    override suspend fun refreshTopResults(query: String, collections: List<String>, pagination: Int) {
        topResultsDataSource.read(
            topResultsRequest(query, collections, pagination, requestType = FlowDataSourceRequest.Type.REFRESH_CACHE)
        ).filter { !it.isPending() }.first()
    }

    /**
     * Refreshes the same entry that getVideos reads, through the contents data source.
     */
    override suspend fun refreshVideos(query: String, pagination: Int, page: Int) {
        contentDataSource.read(
            contentsRequest(query, pagination, page, requestType = FlowDataSourceRequest.Type.REFRESH_CACHE)
        ).filter { !it.isPending() }.first()
    }

    // endregion

    // region Public API

    override fun getArticles(
        query: String,
        pagination: Int,
        page: Int
    ): Flow<DataState<SearchResponse<Article>, Throwable>> {
        return articleDataSource.read(articlesRequest(query, pagination, page)).mapToValue()
    }

    override fun getHistory(
        token: String
    ): Flow<DataState<List<String>, Throwable>> {
        // History is keyed by token alone and always requested with REFRESH_CACHE, so every call
        // fetches again instead of reusing the 5 minute entry.
        return historyDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = token,
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.REFRESH_CACHE,
                block = {
                    searchApi.fetchHistory(token)
                }
            )
        ).mapToValue()
    }

    override fun getTopResults(
        query: String,
        collections: List<String>,
        pagination: Int
    ): Flow<DataState<SearchTopResultsResponse, Throwable>> {
        return topResultsDataSource.read(topResultsRequest(query, collections, pagination)).mapToValue()
    }

    override fun getVideos(
        query: String,
        pagination: Int,
        page: Int
    ): Flow<DataState<SearchResponse<Content>, Throwable>> {
        return contentDataSource.read(contentsRequest(query, pagination, page)).mapToValue()
    }

    override suspend fun postHistory(query: String, token: String) {
        // Failures are caught and dropped; a failed post gives the caller no error signal.
        runCatching {
            searchApi.postHistory(query, token)
        }
    }

    override suspend fun deleteHistory(
        query: String,
        token: String
    ): Result<Boolean> {
        // Any exception from the call comes back as a failed Result instead of being thrown.
        return runCatching {
            searchApi.deleteHistory(query, token).success
        }
    }

    // endregion
}
