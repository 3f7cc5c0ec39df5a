package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.LeaderboardStandingsDataSource
import com.evtara.media.sdk.datasource.NextGenBettingInfoDataSource
import com.evtara.media.sdk.datasource.NextGenBettingRecordsDataSource
import com.evtara.media.sdk.datasource.NextGenBettingTournamentOddsDataSource
import com.evtara.media.sdk.datasource.NextGenBioInfoDataSource
import com.evtara.media.sdk.datasource.NextGenComparativeStatsDataSource
import com.evtara.media.sdk.datasource.NextGenEventTeamLeadersDataSource
import com.evtara.media.sdk.datasource.NextGenGolfCourseDataSource
import com.evtara.media.sdk.datasource.NextGenLeagueScheduleDataSource
import com.evtara.media.sdk.datasource.NextGenMostProfitableTeamsDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerCareerStatsBySeasonResponseDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerGameLogResponseDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerNewsReportResponseDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerPropsDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerStatsResponseDataSource
import com.evtara.media.sdk.datasource.NextGenPreviousMatchupsDataSource
import com.evtara.media.sdk.datasource.NextGenScheduleDataSource
import com.evtara.media.sdk.datasource.NextGenScoreByPeriodDataSource
import com.evtara.media.sdk.datasource.NextGenScoringSummaryDataSource
import com.evtara.media.sdk.datasource.NextGenStandingsDataSource
import com.evtara.media.sdk.datasource.NextGenTeamLeadersDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.NextGenGameStatus
import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingRecordsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerPropsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPreviousMatchupsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenScoreByPeriodResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.evtara.media.sdk.model.nextgensports.standing.NextGenStanding
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.combineData
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.minutes
import org.koin.core.annotation.Single

/**
 * Koin registers this as a single instance. Each data source's cache is therefore shared by every
 * caller within that scope.
 */
@Single
class NextGenWidgetsRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val nextGenGameStatusRepository: NextGenGameStatusRepository,
    private val nextGenBettingInfoDataSource: NextGenBettingInfoDataSource,
    private val nextGenBettingRecordsDataSource: NextGenBettingRecordsDataSource,
    private val nextGenScoreByPeriodDataSource: NextGenScoreByPeriodDataSource,
    private val nextGenScoringSummaryDataSource: NextGenScoringSummaryDataSource,
    private val nextGenComparativeStatsDataSource: NextGenComparativeStatsDataSource,
    private val nextGenEventTeamLeadersDataSource: NextGenEventTeamLeadersDataSource,
    private val nextGenTeamLeadersDataSource: NextGenTeamLeadersDataSource,
    private val nextGenPlayerPropsDataSource: NextGenPlayerPropsDataSource,
    private val nextGenScheduleDataSource: NextGenScheduleDataSource,
    private val nextGenPreviousMatchupsDataSource: NextGenPreviousMatchupsDataSource,
    private val leaderboardStandingsDataSource: LeaderboardStandingsDataSource,
    private val nextGenMostProfitableTeamsDataSource: NextGenMostProfitableTeamsDataSource,
    private val nextGenBettingTournamentOddsDataSource: NextGenBettingTournamentOddsDataSource,
    private val nextGenGolfCourseDataSource: NextGenGolfCourseDataSource,
    private val nextGenStandingDataSource: NextGenStandingsDataSource,
    private val nextGenBioInfoDataSource: NextGenBioInfoDataSource,
    private val nextGenPlayerCareerStatsBySeasonResponseDataSource: NextGenPlayerCareerStatsBySeasonResponseDataSource,
    private val nextGenPlayerGameLogResponseDataSource: NextGenPlayerGameLogResponseDataSource,
    private val nextGenPlayerNewsReportResponseDataSource: NextGenPlayerNewsReportResponseDataSource,
    private val nextGenPlayerStatsResponseDataSource: NextGenPlayerStatsResponseDataSource,
    private val nextGenLeagueScheduleDataSource: NextGenLeagueScheduleDataSource
) : NextGenWidgetsRepository {

    // All fetch methods follow one pattern. Each reads through a data source with a string key, an
    // expiry, and the USE_CACHE policy. The update lambda builds the URL via buildUrl, resolves it
    // with getNextGenStatsUrl, performs a GET with the shared client and deserializes the body.
    // Brand code and locale language always come from nextGenStatsApi, so they are not part of any
    // key; a change of brand or language does not by itself invalidate cached entries.
    override fun fetchSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<Map<String, List<NextGenGameStatus>>, Throwable>> {
        // The cache key has no week segment, so it never collides with the week-based
        // fetchSchedule overload. Its payload is a map from event id to that event's games, which
        // fetchEventCompetitorMatchUps looks up by id.
        return nextGenLeagueScheduleDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // A null competitorId is interpolated into the key as the text "null", so a request without a
    // competitor and one with a competitor cache separately. Example: "u-nfl-7-null" versus "u-nfl-7-3".
    override fun fetchSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Flow<DataState<NextGenScheduleResponse, Throwable>> {
        return nextGenScheduleDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$competitorId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                null,
                                competitorId,
                                null,
                                null,
                                null,
                                nextGenStatsApi.brand.code,
                                nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // The key includes eventId, so each event gets its own 5-second cache entry. The same key
    // shape appears in the other per-event fetches, but each goes through a different data source.
    override fun fetchBettingInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenBettingInfoResponse, Throwable>> {
        return nextGenBettingInfoDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // The key format matches fetchBettingInfo, but the two reads use separate data sources, so
    // equal keys do not collide.
    override fun fetchBettingRecords(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenBettingRecordsResponse, Throwable>> {
        return nextGenBettingRecordsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    override fun fetchBioInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        season: Int?
    ): Flow<DataState<Map<String, String?>, Throwable>> {
        // The key carries season but not eventId, and eventId is not passed to buildUrl. Calls
        // that differ only in eventId therefore share one cached entry for 5 minutes.
        return nextGenBioInfoDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$season",
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                season = season,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key. eventId is passed positionally to buildUrl, in the same slot used by the
    // other per-event fetches.
    override fun fetchComparativeStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenComparativeStatsResponse, Throwable>> {
        return nextGenComparativeStatsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    override fun fetchDivisionStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Flow<DataState<NextGenStanding, Throwable>> {
        // The cache key includes sportType, leagueDatacrunchId and competitorId, and competitorId
        // is passed to buildUrl in the same slot used by fetchSchedule.
        return nextGenStandingDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$competitorId",
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                null,
                                competitorId,
                                null,
                                null,
                                null,
                                nextGenStatsApi.brand.code,
                                nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // eventId comes first in this parameter list, unlike the other methods, where url leads;
    // callers must pass arguments in this order.
    override fun fetchEventCompetitorMatchUps(
        eventId: String,
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenGameStatus>, Throwable>> {
        // The first flow's value is discarded by the lambda, yet it is still combined, so the
        // result also reflects that event's status state as well as the schedule's. A missing
        // event id in the schedule map yields an empty list, not an error.
        return combineData(
            nextGenGameStatusRepository.getEvent(
                sportType,
                leagueDatacrunchId,
                eventId
            ),
            fetchSchedule(url, sportType, leagueDatacrunchId),
            { _, schedule -> schedule[eventId].orEmpty() }
        )
    }

    // Per-event key with the 5-second expiry, distinct from fetchTeamLeaders, which keys by week.
    override fun fetchEventTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenEventTeamLeadersResponse, Throwable>> {
        return nextGenEventTeamLeadersDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key with the 5-second expiry.
    override fun fetchGolfCourse(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenGolfCourseResponse, Throwable>> {
        return nextGenGolfCourseDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key with the 5-second expiry.
    override fun fetchLeaderboardStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<LeaderboardStandingsResponse, Throwable>> {
        return leaderboardStandingsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    override fun fetchMostProfitableTeams(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        category: String,
        wagerType: String
    ): Flow<DataState<List<ProfitableTeam>, Throwable>> {
        // Both category and wagerType are part of the key, so each bet category and wager type
        // pairing is cached on its own. They reach buildUrl as betCategoryId and betTypeId.
        return nextGenMostProfitableTeamsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId-$category-$wagerType",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                betCategoryId = category,
                                betTypeId = wagerType,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    override fun fetchPlayerCareerStatsBySeason(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        season: Int?
    ): Flow<DataState<NextGenPlayerCareerStatsBySeasonResponse, Throwable>> {
        // Like fetchBioInfo, the key and URL use season but not eventId. Entries live for 5
        // minutes rather than the 5-second EXPIRY_IN_MILLISECONDS.
        return nextGenPlayerCareerStatsBySeasonResponseDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$season",
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                season = season,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Keyed by season, where null appears as "null" in the key. Entries expire after 5 minutes.
    override fun fetchPlayerGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        season: Int?
    ): Flow<DataState<NextGenPlayerGameLogResponse, Throwable>> {
        return nextGenPlayerGameLogResponseDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$season",
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                season = season,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Keyed by season, where null appears as "null" in the key. Entries expire after 5 minutes.
    override fun fetchPlayerNewsReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        season: Int?
    ): Flow<DataState<NextGenPlayerNewsReportResponse, Throwable>> {
        return nextGenPlayerNewsReportResponseDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$season",
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                season = season,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    override fun fetchPlayerProps(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        category: String
    ): Flow<DataState<NextGenPlayerPropsResponse, Throwable>> {
        // category is in the key and is sent as betCategoryId, so different categories for the
        // same event never share a cached response.
        return nextGenPlayerPropsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId-$category",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                betCategoryId = category,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Keyed by season, where null appears as "null" in the key. Entries expire after 5 minutes.
    override fun fetchPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        season: Int?
    ): Flow<DataState<NextGenPlayerStatsResponse, Throwable>> {
        return nextGenPlayerStatsResponseDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$season",
                expiredInMilliseconds = 5.minutes.inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                season = season,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key with the 5-second expiry.
    override fun fetchPreviousMatchups(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenPreviousMatchupsResponse, Throwable>> {
        return nextGenPreviousMatchupsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key with the 5-second expiry.
    override fun fetchScoreByPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenScoreByPeriodResponse, Throwable>> {
        return nextGenScoreByPeriodDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key with the 5-second expiry.
    override fun fetchScoringSummary(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenScoringSummaryResponse, Throwable>> {
        return nextGenScoringSummaryDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Keyed by week, where a null week appears as "null" in the key. It uses the 5-second expiry,
    // and week is passed to buildUrl by name.
    override fun fetchTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        week: Int?
    ): Flow<DataState<NextGenTeamLeadersResponse, Throwable>> {
        return nextGenTeamLeadersDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$week",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                week = week,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    // Per-event key with the 5-second expiry.
    override fun fetchTournamentOdds(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenBettingTournamentOddsResponse, Throwable>> {
        return nextGenBettingTournamentOddsDataSource.read(
            request = ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$eventId",
                expiredInMilliseconds = EXPIRY_IN_MILLISECONDS,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.httpClient.get(
                        urlString = nextGenStatsApi.environmentRepository.getNextGenStatsUrl(
                            nextGenStatsApi.buildUrl(
                                url,
                                sportType,
                                leagueDatacrunchId,
                                eventId,
                                code = nextGenStatsApi.brand.code,
                                language = nextGenStatsApi.brand.locale.language
                            )
                        )
                    ).body()
                }
            )
        ).mapToValue()
    }

    companion object {
        /**
         * Expiry for the event-level widgets: 5000 ms, i.e. 5 seconds. Several season-based reads
         * use 5.minutes.inWholeMilliseconds instead, which is 300000 ms, sixty times longer.
         */
        private const val EXPIRY_IN_MILLISECONDS = 5000L
    }
}
