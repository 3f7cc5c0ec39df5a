package com.evtara.media.widgets.repository

import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.factory.defaultWidgetConfig
import com.evtara.media.widgets.model.NWArticleNewsDataResponse
import com.evtara.media.widgets.model.NWBrandValue
import com.evtara.media.widgets.model.NWFavouriteArticleNewsDataResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Single
internal class NWArticleNewsRepositoryImpl(
    @Named("HTTP_CLIENT") private val httpClient: HttpClient,
    private val brand: NWBrand
) : NWArticleNewsRepository, KoinComponent {

    /**
     * Same defaultWidgetConfig settings as the client's negotiator, so both decoding paths parse
     * alike.
     */
    private val json = Json { defaultWidgetConfig() }

    /**
     * The app's DAPI base URL (its environment's, which the environment override setting can point elsewhere), as the
     * app's own repositories take it.
     */
    private val dapiBaseUrl get() = get<EnvironmentRepository>().currentEnvironment.dapiBaseUrl

    //region Article news feed endpoint
    private companion object {
        /**
         * Embedded in both favourites URLs at compile time; changing it changes the page size of
         * every favourites request.
         */
        const val PAGE_SIZE_VALUE = 25
        const val TEAM_PARAMETER = "team"
        /**
         * Paths relative to the DAPI base URL (which ends with a slash).
         */
        private val homeFeedNewsUrl = NWBrandValue(
            tsn = "dapi/sections/betahp/feeds/appcontent?aem=true",
            rds = "cmlink/1.10753655?aem=true",
        )
        private val favouritesArticlesNewsUrl = NWBrandValue(
            tsn = "dapi/dynamicContent/favourites?pageSize=$PAGE_SIZE_VALUE",
            rds = "cmlink/zenvazo_rds.dynamic.content.f?type=json&pageSize=$PAGE_SIZE_VALUE",
        )
    }

    /**
     * TSN relies on the client's content negotiation, while RDS decodes the raw text with the
     * local Json instance, which does not depend on the response content type.
     */
    override suspend fun fetchData() = if (brand == NWBrand.TSN) {
        httpClient
            .prepareRequest { url(dapiBaseUrl + homeFeedNewsUrl[NWBrand.TSN]) }
            .execute()
            .body<NWArticleNewsDataResponse>()
    } else {
        httpClient
            .prepareGet {
                url(dapiBaseUrl + homeFeedNewsUrl[NWBrand.RDS])
            }.execute()
            .bodyAsText().let { json.decodeFromString(NWArticleNewsDataResponse.serializer(), it) }
    }
    //endregion

    //region Favourites article news feed data endpoint
    override suspend fun fetchFavouritesFeedData(
        favorites: List<String>,
        offset: Int,
    ) = if (brand == NWBrand.TSN) {
        httpClient.prepareRequest {
            url(dapiBaseUrl + favouritesArticlesNewsUrl[NWBrand.TSN])
            // Team ids are sent as one comma-joined value, e.g. ["a","b"] gives team=a,b; an empty
            // list sends an empty team value.
            parameter(TEAM_PARAMETER, favorites.joinToString(","))
            parameter("offset", offset)
        }.execute()
            .body<NWFavouriteArticleNewsDataResponse.TSNResponse>()
    } else {
        // Returns the RDSResponse subtype, so callers must handle both
        // NWFavouriteArticleNewsDataResponse variants.
        httpClient.prepareGet {
            url(dapiBaseUrl + favouritesArticlesNewsUrl[NWBrand.RDS])
            parameter(TEAM_PARAMETER, favorites.joinToString(","))
            parameter("offset", offset)
        }.execute()
            .bodyAsText().let { json.decodeFromString(NWFavouriteArticleNewsDataResponse.RDSResponse.serializer(), it) }
    }
    //endregion
}
