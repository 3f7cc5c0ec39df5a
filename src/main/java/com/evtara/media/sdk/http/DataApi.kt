package com.evtara.media.sdk.http

import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponse
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponseSerializer
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.model.dapi.FeedResponseSerializer
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedPagingType
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.just
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.Parameters
import io.ktor.http.Url
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class DataApi(
    environmentRepository: EnvironmentRepository,
    override val httpRequestFactory: SportsHttpRequestFactory,
    @Named("DAPI") private val httpClient: HttpClient,
) : BaseApi {
    private val dapiBaseUrl = environmentRepository.currentEnvironment.dapiBaseUrlFromBrand
    override val json: Json = JsonParserFactory.dapiFeed

    private fun fetchFeedPage(
        itemsPath: String,
        context: NewsFeedContext,
        pageValue: Int,
        extraPathVariables: Map<String, String>? = null,
    ): Publisher<FeedResponse> {
        val parameters =
            Parameters.build {
                when (context.pagingType) {
                    // Only COUNT and OFFSET paging build a query; an unpaged context is rejected
                    // here, so callers must check pagingType first.
                    NewsFeedPagingType.NONE -> throw IllegalArgumentException("This method must be called for a paged feed")

                    NewsFeedPagingType.COUNT -> {
                        // In COUNT paging the page value is a page number and pageSize is sent as
                        // count, e.g. page=2&count=20.
                        append(PAGE_PARAM, pageValue.toString())
                        append(COUNT_PARAM, context.pageSize.toString())
                    }

                    NewsFeedPagingType.OFFSET -> {
                        // In OFFSET paging the page value is an item offset, e.g.
                        // pageSize=20&offset=40 for the third page of 20.
                        append(PAGE_SIZE_PARAM, context.pageSize.toString())
                        append(OFFSET_PARAM, pageValue.toString())
                    }
                }
                // Extra entries are appended after the paging parameters, so they come last in the
                // query string.
                extraPathVariables?.entries?.forEach { (key, value) ->
                    append(key, value)
                }
            }
        // Context URLs may already carry a query, so the new parameters are joined with '&'
        // instead of starting a second '?'.
        val querySeparator =
            if (context.url.contains("?")) {
                "&"
            } else {
                "?"
            }
        val requestBuilder =
            RequestBuilder().apply {
                baseUrl = context.url
                // The whole query goes into path because baseUrl already holds the full feed URL,
                // e.g. ".../feed?lang=en" plus "&page=1&count=20".
                path = "$querySeparator${parameters.queryString()}"
                headers = mapOf(Accept to "application/json")
            }
        return httpRequestFactory.createHttpRequestPublisher(
            FeedResponseSerializer().apply {
                // The serializer reads the item list from the JSON field named by itemsPath.
                this.itemsPath = itemsPath
            },
            requestBuilder,
            DefaultHttpHeaderProvider(),
            json,
        ).also { it.execute() }
    }

    // Keys encode spaces as '+', values keep the default encoding
    private fun Parameters.queryString(): String =
        entries()
            .flatMap { (key, values) -> values.map { key to it } }
            .joinToString("&") { (key, value) ->
                "${key.encodeURLParameter(spaceToPlus = true)}=${value.encodeURLParameter()}"
            }

    /**
     * The base URL is stripped so callers can pass either a full DAPI URL or a relative path; the
     * result is always prefixed with dapiBaseUrl again.
     */
    private fun buildCollectionPath(
        url: String,
        collectionId: String? = null,
    ): String =
        url
            .safeReplace("{collectionId}", collectionId)
            .safeReplace(dapiBaseUrl, "")

    /**
     * Uses the DAPI Ktor client, which decodes JSON whatever Content-Type the server sends.
     */
    suspend fun fetchDapiNestedCollection(url: String): DapiNestedCollectionResponse =
        httpClient.request("$dapiBaseUrl${buildCollectionPath(url)}").body()

    suspend fun fetchMediaCollection(
        url: String,
        collectionId: String?,
    ): FeedResponse =
        httpClient.request("$dapiBaseUrl${buildCollectionPath(url, collectionId)}").body()

    /**
     * The URL is requested as given, with no path or query added.
     */
    fun fetchNestedCollection(url: String): Publisher<DapiNestedCollectionResponse> {
        val requestBuilder =
            RequestBuilder().apply {
                baseUrl = url
                path = ""
                headers = mapOf(Accept to "application/json")
            }
        return httpRequestFactory.createHttpRequestPublisher(
            DapiNestedCollectionResponseSerializer(),
            requestBuilder,
            DefaultHttpHeaderProvider(),
            json,
        ).also { it.execute() }
    }

    fun fetchNewsContent(url: String): Publisher<FeedResponse> {
        // The item list is read from the JSON field named after the last path segment, e.g.
        // ".../news/headlines" reads "headlines".
        val itemPath = Url(url).encodedPath.substringAfterLast("/")
        val requestBuilder =
            RequestBuilder().apply {
                baseUrl = url
                path = ""
                headers = mapOf(Accept to "application/json")
            }
        return httpRequestFactory.createHttpRequestPublisher(
            FeedResponseSerializer().apply {
                this.itemsPath = itemPath
            },
            requestBuilder,
            DefaultHttpHeaderProvider(),
            json,
        ).also { it.execute() }
    }

    fun fetchPagedFeed(
        context: NewsFeedContext,
        pageValue: Int,
    ): Publisher<FeedResponse> {
        // The last path segment of the feed URL names the JSON field that holds the items.
        val itemsPath = Url(context.url).encodedPath.substringAfterLast("/")

        return fetchFeedPage(itemsPath, context, pageValue)
    }

    fun fetchPersonalizedFeed(
        teamIds: List<String>,
        context: NewsFeedContext,
        pageValue: Int,
    ): Publisher<FeedResponse> =
        when (context.pagingType) {
            // An unpaged context yields a single fixed response instead of a request, since
            // fetchFeedPage rejects NONE paging.
            NewsFeedPagingType.NONE -> just(FeedResponse("error", "data"))
            else ->
                fetchFeedPage(
                    "data",
                    context,
                    pageValue,
                    mapOf(Pair(TEAM_PARAM, teamIds.joinToString(","))),
                )
        }

    fun fetchSportNews(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
        eventId: String?,
        teamDapiId: String?,
        playerId: Int?,
    ): Publisher<FeedResponse> {
        // Placeholders are filled before the request, so the URL passed on must already be
        // complete.
        val regularFetchUrl = resolveUrl(url, sportType, leagueDatacrunchId, competitorId, eventId, teamDapiId, playerId)

        return fetchNewsContent(regularFetchUrl)
    }

    fun resolveUrl(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
        eventId: String?,
        teamDapiId: String?,
        playerId: Int?,
    ): String {
        val fetchUrl =
            url.resolveTemplateUrl(
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                competitorId = competitorId?.toString(),
                playerId = playerId?.toString(),
            )
        // The team DAPI id is substituted last, after the shared template placeholders.
        return fetchUrl.safeReplace("{model.cmsId.dapi}", teamDapiId)
    }
}
