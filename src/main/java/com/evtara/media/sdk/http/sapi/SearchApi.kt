package com.evtara.media.sdk.http.sapi

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.HistoryBodyContent
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchStatusResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.evtara.media.sdk.repository.EnvironmentRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Singleton Koin client for the search endpoints; every URL is built from the current
 * environment's papiBaseUrl at call time, so an environment switch applies to the next request.
 */
@Single
internal class SearchApi(
    private val environmentRepository: EnvironmentRepository,
    @Named("SAPI") private val httpClient: HttpClient,
    private val brand: Brand,
) {

    suspend fun deleteHistory(
        query: String,
        token: String,
    ): SearchStatusResponse {
        return httpClient.delete {
            bearerAuth(token)
            // Same history path as fetchHistory and postHistory; the HTTP method picks the action,
            // and "q" names the entry to remove.
            url("${environmentRepository.currentEnvironment.papiBaseUrl}search/v1/history")
            parameter("q", query)
        }.body()
    }

    suspend fun fetchArticles(
        query: String,
        perPage: Int = 10,
        page: Int = 1,
    ): SearchResponse<Article> {
        return httpClient.get {
            url("${environmentRepository.currentEnvironment.papiBaseUrl}search/v1/find/articles")
            // Article, content and top-results searches are scoped by the brand code; the history
            // calls send no product.
            parameter("product", brand.code)
            parameter("q", query)
            parameter("enrichment", "complete")
            // Paging is passed as strings; with the defaults, page 1 with 10 per page returns the
            // first ten hits.
            parameter("per_page", perPage.toString())
            parameter("page", page.toString())
        }.body()
    }

    suspend fun fetchContents(query: String, perPage: Int = 10, page: Int = 1): SearchResponse<Content> {
        return httpClient.get {
            url("${environmentRepository.currentEnvironment.papiBaseUrl}search/v1/find/contents")
            parameter("product", brand.code)
            parameter("q", query)
            parameter("enrichment", "complete")
            parameter("per_page", perPage.toString())
            parameter("page", page.toString())
        }.body()
    }

    /**
     * The history response body is read straight into a list of strings, one per stored query.
     */
    suspend fun fetchHistory(token: String): List<String> {
        return httpClient.get {
            url("${environmentRepository.currentEnvironment.papiBaseUrl}search/v1/history")
            bearerAuth(token)
        }.body()
    }

    suspend fun fetchTopResults(
        query: String,
        collections: List<String>,
        perPage: Int = 10,
    ): SearchTopResultsResponse {
        return httpClient.get {
            url("${environmentRepository.currentEnvironment.papiBaseUrl}search/v1/find/top_results")
            parameter("product", brand.code)
            parameter("q", query)
            // one "collections" parameter per requested collection
            collections.forEach {
                parameter("collections", it)
            }
            parameter("enrichment", "complete")
            parameter("per_page", perPage.toString())
        }.body()
    }

    suspend fun postHistory(
        query: String,
        token: String,
    ) {
        // body() here reads the response as Unit, so a non-empty reply body is not parsed into any
        // model.
        return httpClient.post {
            bearerAuth(token)
            url("${environmentRepository.currentEnvironment.papiBaseUrl}search/v1/history")
            contentType(ContentType.Application.Json)
            // The query is sent as a JSON body, which is why the content type is set to JSON.
            setBody(HistoryBodyContent(query))
        }.body()
    }

    private companion object
}
