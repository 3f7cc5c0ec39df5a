package com.evtara.media.widgets.repository

import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.model.NWGameStatusDataResponse
import com.evtara.media.widgets.model.NWNextGenGameStatusDataResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Single
internal class NWGameStatusRepositoryImpl(
    @Named("HTTP_CLIENT") private val client: HttpClient,
    private val brand: NWBrand
): NWGameStatusRepository, KoinComponent {
    /**
     * The app's environment: its stats (datacrunch) and next-gen base URLs, which the environment override setting can
     * point elsewhere, as the app's own repositories take them.
     */
    private val environment get() = get<EnvironmentRepository>().currentEnvironment

    /**
     * Templates are relative paths appended to their base URL, which must keep its trailing slash.
     */
    private companion object {
        /**
         * With sport "hockey", league "nhl" and competitor 42 this yields
         * "sports/hockey/leagues/nhl/schedule/competitors/42?type=json&brand=…&isCarousel=true".
         */
        const val SCHEDULE_URL = "sports/{sport}/leagues/{league_datacrunch_id}/schedule/competitors/{competitor_id}?type=json&brand={brand}&isCarousel=true"
        const val SPORT_TEMPLATE = "{sport}"
        const val LEAGUE_DATACRUNCH_ID_TEMPLATE = "{league_datacrunch_id}"
        const val COMPETITOR_ID_TEMPLATE = "{competitor_id}"
        const val BRAND_TEMPLATE = "{brand}"

        const val NEXT_GEN_SCHEDULE_URL = "schedule/sports/{sport}/leagues/{league_datacrunch_id}?brand={brand}&competitorId={competitor_id}&lang={lang}"
        const val LANGUAGE_TEMPLATE = "{lang}"
    }

    /**
     * Every placeholder is replaced in either template, so one helper serves both endpoints;
     * "{lang}" is absent from SCHEDULE_URL, making that step a no-op there. Values are inserted as
     * given, without URL encoding.
     */
    private fun replacePlaceholders(template: String, sport: String, leagueDatacrunchId: String, competitorId: String): String {
        return template.replace(SPORT_TEMPLATE, sport)
            .replace(LEAGUE_DATACRUNCH_ID_TEMPLATE, leagueDatacrunchId)
            .replace(COMPETITOR_ID_TEMPLATE, competitorId)
            .replace(BRAND_TEMPLATE, brand.code)
            .replace(LANGUAGE_TEMPLATE, brand.locale)
    }

    /**
     * The response body is deserialized straight into NWGameStatusDataResponse; request or parsing
     * failures propagate to the caller.
     */
    override suspend fun fetchData(sport: String, leagueDatacrunchId: String, competitorId: Int): NWGameStatusDataResponse {
        return client.request {
            url(environment.dataCrunchBaseUrl + replacePlaceholders(SCHEDULE_URL, sport, leagueDatacrunchId, competitorId.toString()))
        }.body()
    }

    /**
     * Same placeholders as fetchData, plus the brand locale, against the next-gen base URL.
     */
    override suspend fun fetchNextGenData(sport: String, leagueDatacrunchId: String, competitorId: Int): NWNextGenGameStatusDataResponse {
        return client.request {
            url(environment.nextGenSportsBaseUrl + replacePlaceholders(NEXT_GEN_SCHEDULE_URL, sport, leagueDatacrunchId, competitorId.toString()))
        }.body()
    }
}
