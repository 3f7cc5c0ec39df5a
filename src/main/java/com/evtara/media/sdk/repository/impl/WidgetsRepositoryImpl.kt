package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.AtBatDataSource
import com.evtara.media.sdk.datasource.BettingInfoDataSource
import com.evtara.media.sdk.datasource.BioInfoDataSource
import com.evtara.media.sdk.datasource.CardsDataSource
import com.evtara.media.sdk.datasource.CompetitorStatsDataSource
import com.evtara.media.sdk.datasource.DivisionStandingsDataSource
import com.evtara.media.sdk.datasource.EventLocationPlaysDataSource
import com.evtara.media.sdk.datasource.EventScoringChancesDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.GameLogDataSource
import com.evtara.media.sdk.datasource.GameScheduleDataSource
import com.evtara.media.sdk.datasource.LeadersDataSource
import com.evtara.media.sdk.datasource.MatchUpGamingDataSource
import com.evtara.media.sdk.datasource.NewsDataSource
import com.evtara.media.sdk.datasource.PlayerActivityReportDataSource
import com.evtara.media.sdk.datasource.PlayerCareerStatsBySeasonDataSource
import com.evtara.media.sdk.datasource.PlayerGameLogDataSource
import com.evtara.media.sdk.datasource.PlayerNewsReportDataSource
import com.evtara.media.sdk.datasource.PlayerStatsDataSource
import com.evtara.media.sdk.datasource.PreviousWinnersDataSource
import com.evtara.media.sdk.datasource.RaceLeadersDataSource
import com.evtara.media.sdk.datasource.RacingStandingDataSource
import com.evtara.media.sdk.datasource.RacingTournamentDataSource
import com.evtara.media.sdk.datasource.ScoreByPeriodDataSource
import com.evtara.media.sdk.datasource.ScoringSummaryDataSource
import com.evtara.media.sdk.datasource.SeasonMatchUpsDataSource
import com.evtara.media.sdk.datasource.SeasonStatsPerPeriodDataSource
import com.evtara.media.sdk.datasource.StartingLineupDataSource
import com.evtara.media.sdk.datasource.SubstitutionsDataSource
import com.evtara.media.sdk.datasource.TeamLeadersDataSource
import com.evtara.media.sdk.datasource.TrackInfoDataSource
import com.evtara.media.sdk.datasource.WinProbabilityDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.DataApi
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.model.datacrunch.response.LeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerGameLogResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerNewsReportResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.widgets.ScheduleResponse
import com.evtara.media.sdk.repository.WidgetsRepository
import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Repository for every widget feed, registered as a single Koin instance. Each method follows the
 * same pattern: it builds an `ExpiringExecutableDataSourceRequest` whose id comes from the same
 * arguments the loader uses, reads it from a dedicated data source, and maps the result with
 * `mapToValue`. The id is the cache key, so the arguments given to the id resolver and to the
 * loader must stay in step when a method changes.
 */
@Single
internal class WidgetsRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    private val dataApi: DataApi,
    private val scoreByPeriodDataSource: ScoreByPeriodDataSource,
    private val scoringSummaryDataSource: ScoringSummaryDataSource,
    private val competitorStatsDataSource: CompetitorStatsDataSource,
    private val teamLeadersDataSource: TeamLeadersDataSource,
    private val seasonMatchUpsDataSource: SeasonMatchUpsDataSource,
    private val seasonStatsPerPeriodDataSource: SeasonStatsPerPeriodDataSource,
    private val substitutionsDataSource: SubstitutionsDataSource,
    private val cardsDataSource: CardsDataSource,
    private val atBatDataSource: AtBatDataSource,
    private val gameLogSourceType: GameLogDataSource,
    private val startingLineupDataSource: StartingLineupDataSource,
    private val winProbabilityDataSource: WinProbabilityDataSource,
    private val bettingInfoDataSource: BettingInfoDataSource,
    private val matchUpGamingDataSource: MatchUpGamingDataSource,
    private val bioInfoDataSource: BioInfoDataSource,
    private val scheduleDataSource: GameScheduleDataSource,
    private val playerStatsDataSource: PlayerStatsDataSource,
    private val playerActivityReportDataSource: PlayerActivityReportDataSource,
    private val playerNewsReportDataSource: PlayerNewsReportDataSource,
    private val playerGameLogDataSource: PlayerGameLogDataSource,
    private val playerCareerStatsBySeasonDataSource: PlayerCareerStatsBySeasonDataSource,
    private val previousWinnersDataSource: PreviousWinnersDataSource,
    private val divisionStandingsDataSource: DivisionStandingsDataSource,
    private val leadersDataSource: LeadersDataSource,
    private val newsDataSource: NewsDataSource,
    private val racingTournamentDataSource: RacingTournamentDataSource,
    private val raceLeadersDataSource: RaceLeadersDataSource,
    private val trackInfoDataSource: TrackInfoDataSource,
    private val racingStandingsDataSource: RacingStandingDataSource,
    private val eventLocationPlaysDataSource: EventLocationPlaysDataSource,
    private val eventScoringChancesDataSource: EventScoringChancesDataSource,
) : WidgetsRepository {
    companion object {
        // Request type shared by every widget request: served from cache when possible
        private val REQUEST_TYPE = DataSourceRequest.Type.USE_CACHE
    }
    // Betting info for one event. Every event-scoped method uses a `staleMaximumDuration` of 5000L
    // and the shared `REQUEST_TYPE`, so a cached entry is served until it is older than that
    // bound. The id passes `url`, `sportType`, `leagueDatacrunchId` and `eventId` positionally,
    // the same four values the loader receives.
    override fun fetchBettingInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<BettingInfoResponse, Throwable>> =
        bettingInfoDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchBettingInfo(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Comparative stats for one event are served from `competitorStatsDataSource` and loaded with
    // `fetchComparativeStats`. The method name and the data source name differ, but the id is
    // derived the same way as every other event-scoped request.
    override fun fetchComparativeStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<CompetitorStatsResponse, Throwable>> =
        competitorStatsDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchComparativeStats(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Score by period uses the standard event-scoped id and loader arguments.
    override fun fetchScoreByPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<ScoreByPeriodResponse, Throwable>> =
        scoreByPeriodDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchScoreByPeriod(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Scoring summary for one event. Its entries stay apart from the game log's because each has
    // its own data source.
    override fun fetchScoringSummary(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<ScoringSummaryResponse, Throwable>> =
        scoringSummaryDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchScoringSummary(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Team leaders for one event, not for a competitor. Compare with `fetchLeaders`, which is
    // keyed by competitor.
    override fun fetchTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<TeamLeadersResponse, Throwable>> =
        teamLeadersDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchTeamLeaders(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Starting lineup uses the standard event-scoped id and loader.
    override fun fetchStartingLineup(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<StartingLineupResponse, Throwable>> =
        startingLineupDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchStartingLineup(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Win probability uses the standard event-scoped id and loader.
    override fun fetchWinProbability(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<WinProbabilityResponse, Throwable>> =
        winProbabilityDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchWinProbability(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Season stats per period are keyed by event, even though the name refers to a season.
    override fun fetchSeasonStatsPerPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<SeasonStatsPerPeriodResponse, Throwable>> =
        seasonStatsPerPeriodDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchSeasonStatsPerPeriod(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Substitutions use the standard event-scoped id and loader.
    override fun fetchSubstitutions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<SubstitutionsResponse, Throwable>> =
        substitutionsDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchSubstitutions(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Cards are loaded with `fetchSoccerCards` and typed as `SoccerCardsResponse`, while the
    // method and the data source use the shorter "cards" name.
    override fun fetchCards(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<SoccerCardsResponse, Throwable>> =
        cardsDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchSoccerCards(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // At-bat data uses the standard event-scoped id and loader.
    override fun fetchAtBat(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<AtBatResponse, Throwable>> =
        atBatDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchAtBat(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Game log reuses `ScoringSummaryResponse` as its result type, but it is cached in its own
    // data source and loaded through `fetchGameLog`. Its entries are kept apart from the scoring
    // summary's even when both resolve to the same id.
    override fun fetchGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<ScoringSummaryResponse, Throwable>> =
        gameLogSourceType
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchGameLog(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Matchups for the season widget. The loader's endpoint depends on `dataType`, and both
    // branches must produce the same `List<SealedGameEventStatus.GameStatusEvent>` type that the
    // data source caches. `competitorId` may be null. It is passed unchanged to both the id
    // resolver and the team endpoint.
    override fun fetchMatchUps(
        dataType: SeasonMatchUpsWidget.WidgetResponseDataType,
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?,
    ): Publisher<DataState<List<SealedGameEventStatus.GameStatusEvent>, Throwable>> =
        seasonMatchUpsDataSource.read(
            ExpiringExecutableDataSourceRequest(
                expiredInMilliseconds = 5000L,
                cacheableId = "${gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId, competitorId)}|${dataType.name}",
                requestType = REQUEST_TYPE,
                block = {
                    when (dataType) {
                        // COMPETITOR is the only data type that reads the team endpoint and keeps
                        // just its `events` list. That branch ignores `eventId`. Every other data
                        // type falls through to the season endpoint, which ignores `competitorId`.
                        // The cache id is built from both values and the data type whichever
                        // branch runs, so a matchup entry is keyed by event, competitor and data
                        // type together.
                        SeasonMatchUpsWidget.WidgetResponseDataType.COMPETITOR ->
                            gameStatusApi.fetchTeamMatchUps(url, sportType, leagueDatacrunchId, competitorId).map { it.events }
                        else -> gameStatusApi.fetchSeasonMatchUps(url, sportType, leagueDatacrunchId, eventId)
                    }
                },
            ),
        ).mapToValue()

    // Matchup gaming is keyed by event only, unlike `fetchMatchUps`, which also folds in the
    // competitor.
    override fun fetchMatchUpGaming(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<MatchUpGamingResponse, Throwable>> =
        matchUpGamingDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchMatchUpGaming(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Bio info is keyed by event and player. `playerId` is passed by name to the resolver because
    // it is not the next positional parameter after `eventId`. A null `playerId` is forwarded
    // as-is to both the resolver and the loader.
    override fun fetchBioInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<Map<String, String>, Throwable>> =
        bioInfoDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId, playerId = playerId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchBioInfo(url, sportType, leagueDatacrunchId, eventId, playerId) as Publisher<Map<String, String>> },
                ),
            ).mapToValue()

    // Schedule is scoped to a league and an optional competitor only. No event id exists here, so
    // `competitorId` must be passed by name to skip the resolver's event position.
    override fun fetchSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<ScheduleResponse, Throwable>> =
        scheduleDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, competitorId = competitorId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchSchedule(url, sportType, leagueDatacrunchId, competitorId) },
                ),
            ).mapToValue()

    // Leaders are scoped like the schedule: league plus an optional, named `competitorId`. With a
    // null competitor, the id and the loader both receive null.
    override fun fetchLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<LeadersResponse, Throwable>> =
        leadersDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, competitorId = competitorId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchLeaders(url, sportType, leagueDatacrunchId, competitorId) },
                ),
            ).mapToValue()

    // Division standings are scoped by league and optional competitor, with the same
    // named-argument rule as the schedule and leaders.
    override fun fetchDivisionStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<DivisionStandingsResponse, Throwable>> =
        divisionStandingsDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, competitorId = competitorId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchDivisionStandings(url, sportType, leagueDatacrunchId, competitorId) },
                ),
            ).mapToValue()

    // Previous winners come back as a list per event. They are cached separately from the other
    // event-scoped feeds even though the id is derived the same way.
    override fun fetchPreviousWinners(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<List<PreviousWinnersResponse>, Throwable>> =
        previousWinnersDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchPreviousWinners(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Race leaders use the standard event-scoped id and loader.
    override fun fetchRaceLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<RaceLeadersResponse, Throwable>> =
        raceLeadersDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchRaceLeaders(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Racing standings depend on the league alone. The id is resolved from `url`, `sportType` and
    // `leagueDatacrunchId` with no event or participant.
    override fun fetchRacingStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
    ): Publisher<DataState<RacingStandingsResponse, Throwable>> =
        racingStandingsDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchRacingStandings(url, sportType, leagueDatacrunchId) },
                ),
            ).mapToValue()

    // Player stats are keyed by league and player only. `playerId` is named so it is not taken as
    // an event id. A null player is forwarded unchanged.
    override fun fetchPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<PlayerStatsResponse, Throwable>> =
        playerStatsDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, playerId = playerId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchPlayerStats(url, sportType, leagueDatacrunchId, playerId) },
                ),
            ).mapToValue()

    // Here `eventId` goes into the cache id, but the loader never receives it. Two requests for
    // the same player and different events therefore get separate cache entries that are filled by
    // identical loader calls.
    override fun fetchPlayerActivityReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<PlayerActivityReportResponse, Throwable>> =
        playerActivityReportDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId, playerId = playerId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchPlayerActivityReport(url, sportType, leagueDatacrunchId, playerId) },
                ),
            ).mapToValue()

    // The player news report is scoped to league and player, keyed the same way as player stats
    // but cached in its own data source.
    override fun fetchPlayerNewsReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<PlayerNewsReportResponse, Throwable>> =
        playerNewsReportDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, playerId = playerId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchPlayerNewsReport(url, sportType, leagueDatacrunchId, playerId) },
                ),
            ).mapToValue()

    // The player game log returns a list and is keyed by league and player. It is independent of
    // the event-level game log above.
    override fun fetchPlayerGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<List<PlayerGameLogResponse>, Throwable>> =
        playerGameLogDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, playerId = playerId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchPlayerGameLog(url, sportType, leagueDatacrunchId, playerId) },
                ),
            ).mapToValue()

    // As with the activity report, `eventId` only shapes the cache id. The loader is called with
    // the league and player alone.
    override fun fetchPlayerCareerStatsBySeason(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<PlayerCareerStatsBySeasonResponse, Throwable>> =
        playerCareerStatsBySeasonDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId, playerId = playerId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchPlayerCareerStatsBySeason(url, sportType, leagueDatacrunchId, playerId) },
                ),
            ).mapToValue()

    // News is the only request resolved and loaded through `dataApi`; all the others go through
    // `gameStatusApi`. Every one of the seven arguments, including the nullable ones, is passed to
    // both `resolveUrl` and `fetchSportNews` in the same order. This keeps the cache id and the
    // loaded feed describing the same query. If an argument is added to one call, it must be added
    // to the other, or distinct feeds will share a cache entry.
    override fun fetchSportNews(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
        eventId: String?,
        teamDapiId: String?,
        playerId: Int?,
    ): Publisher<DataState<FeedResponse, Throwable>> =
        newsDataSource.read(
            ExpiringExecutableDataSourceRequest(
                expiredInMilliseconds = 5000L,
                cacheableId =
                    dataApi.resolveUrl(
                        url,
                        sportType,
                        leagueDatacrunchId,
                        competitorId,
                        eventId,
                        teamDapiId,
                        playerId,
                    ),
                requestType = REQUEST_TYPE,
                block = {
                    dataApi.fetchSportNews(
                        url,
                        sportType,
                        leagueDatacrunchId,
                        competitorId,
                        eventId,
                        teamDapiId,
                        playerId,
                    )
                },
            ),
        ).mapToValue()

    // Racing tournament uses the standard event-scoped id and loader.
    override fun fetchRacingTournament(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<RacingTournamentResponse, Throwable>> =
        racingTournamentDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchRacingTournament(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Track info is keyed by event, not by track, through the standard resolver call.
    override fun fetchTrackInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<TrackInfoResponse, Throwable>> =
        trackInfoDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchTrackInfo(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Event location plays use the standard event-scoped id and loader.
    override fun fetchEventLocationPlays(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<EventLocationPlaysResponse, Throwable>> =
        eventLocationPlaysDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchEventLocationPlays(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()

    // Event scoring chances use the standard event-scoped id and loader.
    override fun fetchEventScoringChances(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<EventScoringChancesResponse, Throwable>> =
        eventScoringChancesDataSource
            .read(
                ExpiringExecutableDataSourceRequest(
                    expiredInMilliseconds = 5000L,
                    cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
                    requestType = REQUEST_TYPE,
                    block = { gameStatusApi.fetchEventScoringChances(url, sportType, leagueDatacrunchId, eventId) },
                ),
            ).mapToValue()
}
