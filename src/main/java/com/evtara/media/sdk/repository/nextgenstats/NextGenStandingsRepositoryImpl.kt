package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.NextGenPlayerListResponseDataSource
import com.evtara.media.sdk.datasource.NextGenStandingsDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse
import com.evtara.media.sdk.model.nextgensports.standing.NextGenStanding
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class NextGenStandingsRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val nextGenStatisticsResponseDataSource: NextGenPlayerListResponseDataSource,
    private val nextGenStandingsDataSource: NextGenStandingsDataSource,
) : NextGenStandingsRepository {
    /**
     * The raw url alone is the cache key, so two callers passing the same url share one cached
     * standing for 5 minutes.
     */
    override fun getStandings(url: String): Flow<DataState<NextGenStanding, Throwable>> = nextGenStandingsDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                url,
                5.minutes.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                {
                    // Only the url, brand code and locale language go into buildUrl; the seven
                    // nulls leave sport, league and the other slots empty. The built path is then
                    // turned into a full next-gen stats address before the request.
                    nextGenStatsApi.httpClient
                        .get(
                            nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                                nextGenStatsApi.buildUrl(
                                    url,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    nextGenStatsApi.brand.code,
                                    nextGenStatsApi.brand.locale.language
                                )
                            )
                        ).body<NextGenStanding>()
                }
            )
        ).mapToValue()

    /**
     * Key is "url-league-sportKey", unlike getStandings, because the same url yields different
     * lists per league and sport. Entries live 5 minutes and USE_CACHE reuses them.
     */
    override fun getStandingsPlayerList(url: String, leagueDatacrunchId: String, sportType: Sport): Flow<DataState<PlayerListResponse, Throwable>> =
        nextGenStatisticsResponseDataSource
            .read(
                ExpiringExecutableFlowDataSourceRequest(
                    "$url-$leagueDatacrunchId-${sportType.customKey}",
                    5.minutes.inWholeMilliseconds,
                    FlowDataSourceRequest.Type.USE_CACHE,
                    {
                        // Same request shape as getStandings, but fills the sport and league slots
                        // of buildUrl; the body is decoded straight into PlayerListResponse.
                        nextGenStatsApi
                            .httpClient
                            .get(
                                nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                                    nextGenStatsApi.buildUrl(
                                        url,
                                        sportType,
                                        leagueDatacrunchId,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        nextGenStatsApi.brand.code,
                                        nextGenStatsApi.brand.locale.language
                                    )
                                )
                            ).body<PlayerListResponse>()
                    }
                )
            ).mapToValue()
}
