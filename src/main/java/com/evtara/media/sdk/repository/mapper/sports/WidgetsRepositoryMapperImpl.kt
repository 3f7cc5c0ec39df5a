package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.LeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerNewsReportResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.toNextGen
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStats
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenCompetitorStats
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenStatValue
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.standing.NextGenDivisionStandingResponse
import com.evtara.media.sdk.model.widgets.ScheduleResponse
import com.evtara.media.sdk.model.widgets.toNextGen
import com.evtara.media.sdk.repository.WidgetsRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenWidgetsRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered with Koin as a single instance. It chooses, per league, between the legacy and
 * next-gen widget repositories and exposes one result type per widget.
 */
@Single
internal class WidgetsRepositoryMapperImpl(
    private val widgetsRepository: WidgetsRepository,
    private val nextGenWidgetsRepository: NextGenWidgetsRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand,
) : WidgetsRepositoryMapper {

    /**
     * Identity mappers such as this one let both branches of a routed getter share one mapping
     * call shape. They return their input unchanged.
     */
    private fun keepComparativeStats(response: NextGenComparativeStatsResponse) =
        response

    /**
     * Reorders the legacy home/away pair into the next-gen first/second order. When the sport
     * lists the home team second, away goes first; otherwise home goes first. For example, a sport
     * with isHomeTeamSecond true and home "A", away "B" produces competitors (B, A).
     */
    private fun toNextGenComparativeStats(sportType: Sport, response: CompetitorStatsResponse): NextGenComparativeStatsResponse {
        val stats = if (sportType.isHomeTeamSecond)
            response.away.stats to response.home.stats
        else
            response.home.stats to response.away.stats

        // Competitors must be ordered by the same rule as the stats above, or each team would be
        // shown with the other team's numbers.
        val competitors = if (sportType.isHomeTeamSecond)
            response.away.competitor to response.home.competitor
        else
            response.home.competitor to response.away.competitor
        // Each stat value is wrapped in NextGenStatValue and keyed as before. The map is rebuilt
        // with toMap, so if two entries share a key, the later one wins.
        return NextGenComparativeStatsResponse(
            NextGenComparativeStats(
                NextGenCompetitorStats(
                    competitor = competitors.first,
                    stats = stats.first.map { stat ->
                        stat.key to NextGenStatValue(
                            stat.value,
                        )
                    }.toMap(),
                ),
                NextGenCompetitorStats(
                    competitor = competitors.second,
                    stats = stats.second.map { stat ->
                        stat.key to NextGenStatValue(
                            stat.value,
                        )
                    }.toMap(),
                ),
            ),
        )
    }

    /**
     * Converts each legacy game status while keeping list order. Passing isHomeTeamSecond lets the
     * next-gen form place teams by the sport's convention.
     */
    private fun toNextGenGameStatuses(
        sportType: Sport,
        it: List<SealedGameEventStatus.GameStatusEvent>,
    ) = it.map {
        it.toNextGen(
            isHomeTeamSecond = sportType.isHomeTeamSecond,
        )
    }

    /**
     * A ScoringSummaryResponse is already a SealedScoringSummaryResponse. This only widens the
     * static type so the game log and scoring summary publish the sealed parent.
     */
    private fun asSealedGameLogSummary(response: ScoringSummaryResponse): SealedScoringSummaryResponse =
        response

    /**
     * Widens the next-gen summary to the sealed parent type that getScoringSummary publishes. The
     * legacy branch is widened the same way.
     */
    private fun keepScoringSummary(response: NextGenScoringSummaryResponse): SealedScoringSummaryResponse =
        response

    private fun asSealedScoringSummary(response: ScoringSummaryResponse): SealedScoringSummaryResponse =
        response

    private fun toNextGenPlayerStats(response: PlayerStatsResponse) =
        response.toNextGen()

    private fun keepPlayerStats(response: NextGenPlayerStatsResponse) =
        response

    private fun toNextGenNewsReport(response: PlayerNewsReportResponse) =
        response.toNextGen()

    private fun keepNewsReport(response: NextGenPlayerNewsReportResponse) =
        response

    private fun toNextGenTeamLeaders(response: LeadersResponse) =
        response.toNextGen()

    /**
     * A schedule groups its events in two nested map levels under events. Both levels are
     * flattened into one list, in map iteration order. An empty schedule yields an empty list.
     */
    private fun flattenScheduleEvents(response: NextGenScheduleResponse) =
        response.events.map { it.value.values }.flatten().flatten()

    /**
     * The sport's home/away convention is applied while building the next-gen schedule.
     */
    private fun toNextGenSchedule(sportType: Sport, response: ScheduleResponse): NextGenScheduleResponse =
        response.toNextGen(sportType.isHomeTeamSecond)

    private fun keepMatchUps(matchUps: List<SealedGameEventStatus.NextGenGameStatus>) =
        matchUps

    private fun keepGameLog(response: NextGenPlayerGameLogResponse) =
        response

    private fun keepCareerStats(response: NextGenPlayerCareerStatsBySeasonResponse) =
        response

    private fun toNextGenCareerStats(response: PlayerCareerStatsBySeasonResponse) =
        response.toNextGen()

    private fun keepEventTeamLeaders(response: NextGenEventTeamLeadersResponse) =
        response

    /**
     * Builds the next-gen event leaders from the legacy home and away entries, placed first and
     * second by the sport's ordering.
     */
    private fun toNextGenEventTeamLeaders(
        sportType: Sport,
        it: TeamLeadersResponse,
    ): NextGenEventTeamLeadersResponse {
        // Uses the same home/away ordering rule as the comparative stats, so both widgets list
        // teams in the same first/second order for a given sport.
        val teams = if (sportType.isHomeTeamSecond) it.away to it.home else it.home to it.away
        return NextGenEventTeamLeadersResponse(
            teams.first.toNextGen(),
            teams.second.toNextGen(),
        )
    }

    /**
     * Served only by the legacy repository, with no league configuration check.
     */
    override fun getAtBat(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchAtBat(url, sportType, leagueDatacrunchId, eventId)

    /**
     * Served only by the next-gen repository, with no league configuration check. The Flow is
     * exposed as a Publisher.
     */
    override fun getBettingInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = nextGenWidgetsRepository.fetchBettingInfo(url, sportType, leagueDatacrunchId, eventId).asPublisher()

    override fun getBettingRecords(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = nextGenWidgetsRepository.fetchBettingRecords(url, sportType, leagueDatacrunchId, eventId).asPublisher()

    override fun getBioInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<Map<String, String>, Throwable>> {
        // Routing depends on the league's configuration at call time. If no configuration is
        // loaded, or no league matches the id, the method emits a single error state instead of
        // fetching.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        // useNextGenSportsApi picks the backend. The next-gen repository returns a Flow, which is
        // adapted with asPublisher. The legacy repository already returns a Publisher.
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchBioInfo(url, sportType, leagueDatacrunchId, eventId, playerId).asPublisher().mapData { it.filterValuesNotNull() }
            } else {
                widgetsRepository.fetchBioInfo(url, sportType, leagueDatacrunchId, eventId, playerId)
            }
        } else {
            // The error is wrapped in a DataState and emitted through the stream rather than
            // thrown, so callers receive it like any other fetch failure.
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getCards(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchCards(url, sportType, leagueDatacrunchId, eventId)

    override fun getComparativeStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<NextGenComparativeStatsResponse, Throwable>> {
        // Same configuration lookup as the other routed widgets. Without a matching league, no
        // repository is called.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                // The next-gen response already has the target type, so its value passes through
                // unchanged.
                nextGenWidgetsRepository.fetchComparativeStats(url, sportType, leagueDatacrunchId, eventId).asPublisher().mapDataStateValue { keepComparativeStats(it) }
            } else {
                // Legacy competitor stats are rebuilt into the next-gen shape with the sport's
                // home/away ordering.
                widgetsRepository.fetchComparativeStats(url, sportType, leagueDatacrunchId, eventId).mapDataStateValue {
                    toNextGenComparativeStats(sportType, it)
                }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getDivisionStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<DivisionStandingsResponse, Throwable>> {
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                // The next-gen value is cast to NextGenDivisionStandingResponse before conversion.
                // It is converted back into the legacy DivisionStandingsResponse so both branches
                // keep the same return type. competitorId is passed through to the conversion.
                nextGenWidgetsRepository.fetchDivisionStandings(url, sportType, leagueDatacrunchId, competitorId).mapValue {
                    (it as NextGenDivisionStandingResponse).toWidgetStanding(brand, competitorId)
                }.asPublisher()
            } else {
                widgetsRepository.fetchDivisionStandings(url, sportType, leagueDatacrunchId, competitorId)
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getEventLocationPlays(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchEventLocationPlays(url, sportType, leagueDatacrunchId, eventId)

    override fun getEventScoringChances(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchEventScoringChances(url, sportType, leagueDatacrunchId, eventId)

    /**
     * Legacy only. The summary is widened to the sealed type so callers handle it like the scoring
     * summary.
     */
    override fun getGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchGameLog(url, sportType, leagueDatacrunchId, eventId).mapData { asSealedGameLogSummary(it) }

    override fun getGolfCourse(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = nextGenWidgetsRepository.fetchGolfCourse(url, sportType, leagueDatacrunchId, eventId).asPublisher()

    override fun getLeaderboardStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Flow<DataState<LeaderboardStandingsResponse, Throwable>> {
        // This getter returns the repository Flow directly, not a Publisher. It is only served by
        // the next-gen repository, with no league lookup.
        return nextGenWidgetsRepository.fetchLeaderboardStandings(url, sportType, leagueDatacrunchId, eventId)
    }

    override fun getLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<NextGenTeamLeadersResponse, Throwable>> {
        // For the legacy branch, league leaders are converted to the next-gen team leaders type.
        // The next-gen branch needs no mapping.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchTeamLeaders(url, sportType, leagueDatacrunchId, competitorId).asPublisher()
            } else {
                widgetsRepository.fetchLeaders(url, sportType, leagueDatacrunchId, competitorId).mapData { toNextGenTeamLeaders(it) }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getMatchUpGaming(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchMatchUpGaming(url, sportType, leagueDatacrunchId, eventId)

    /**
     * Both backends must produce a list of NextGenGameStatus, whichever service answers.
     */
    override fun getMatchUps(
        dataType: SeasonMatchUpsWidget.WidgetResponseDataType,
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?,
    ): Publisher<DataState<List<SealedGameEventStatus.NextGenGameStatus>, Throwable>> {
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                // Every value other than COMPETITOR falls through to the event match-ups service.
                // That service ignores competitorId, so a null competitorId is only harmless on
                // that path.
                when (dataType) {
                    // MatchUps using the EventCompetitorMatchUps service only needs the eventId while MatchUps using
                    // the schedule service needs the competitorId
                    SeasonMatchUpsWidget.WidgetResponseDataType.COMPETITOR ->
                        nextGenWidgetsRepository.fetchSchedule(url, sportType, leagueDatacrunchId, competitorId).asPublisher().mapData {
                            // The competitor variant reuses the schedule endpoint and flattens it,
                            // so both next-gen branches emit the same flat list type.
                            flattenScheduleEvents(it)
                        }
                    else -> nextGenWidgetsRepository.fetchEventCompetitorMatchUps(eventId, url, sportType, leagueDatacrunchId).asPublisher().mapData {
                        keepMatchUps(it)
                    }
                }
            } else {
                // The legacy service takes dataType directly, and each status is converted with
                // the sport's home/away ordering.
                widgetsRepository.fetchMatchUps(dataType, url, sportType, leagueDatacrunchId, eventId, competitorId).mapData {
                    toNextGenGameStatuses(sportType, it)
                }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    /**
     * The next-gen repository is the only source for betting-related widgets. category and
     * wagerType are forwarded unchanged.
     */
    override fun getMostProfitableTeams(
        url: String,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        category: String,
        wagerType: String,
    ) = nextGenWidgetsRepository.fetchMostProfitableTeams(
        url,
        sport,
        leagueDatacrunchId,
        eventId,
        category,
        wagerType,
    ).asPublisher()

    override fun getPlayerActivityReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ) = widgetsRepository.fetchPlayerActivityReport(url, sportType, leagueDatacrunchId, eventId, playerId)

    override fun getPlayerCareerStatsBySeason(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerCareerStatsBySeasonResponse, Throwable>> {
        // Legacy career stats are converted with toNextGen. Next-gen stats pass through unchanged.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchPlayerCareerStatsBySeason(url, sportType, leagueDatacrunchId, eventId, playerId).asPublisher().mapData { keepCareerStats(it) }
            } else {
                widgetsRepository.fetchPlayerCareerStatsBySeason(url, sportType, leagueDatacrunchId, eventId, playerId).mapData { toNextGenCareerStats(it) }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getPlayerGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerGameLogResponse, Throwable>> {
        // The player game log follows the same routing. The legacy response is converted to the
        // next-gen type inline.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchPlayerGameLog(url, sportType, leagueDatacrunchId, playerId)
                    .asPublisher().mapData { keepGameLog(it) }
            } else {
                widgetsRepository.fetchPlayerGameLog(url, sportType, leagueDatacrunchId, playerId)
                    .mapData { it.toNextGen() }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getPlayerNewsReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerNewsReportResponse, Throwable>> {
        // The player news report follows the same league-based routing. With no league match, an
        // error state is emitted.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchPlayerNewsReport(url, sportType, leagueDatacrunchId, playerId).asPublisher().mapData { keepNewsReport(it) }
            } else {
                widgetsRepository.fetchPlayerNewsReport(url, sportType, leagueDatacrunchId, playerId).mapData {
                    toNextGenNewsReport(it)
                }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getPlayerProps(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        category: String,
    ) = nextGenWidgetsRepository.fetchPlayerProps(
        url,
        sportType,
        leagueDatacrunchId,
        eventId,
        category,
    ).asPublisher()

    override fun getPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerStatsResponse, Throwable>> {
        // Player stats follow the same league-based routing, and a null playerId is forwarded
        // unchanged to either backend.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchPlayerStats(url, sportType, leagueDatacrunchId, playerId).asPublisher().mapData { keepPlayerStats(it) }
            } else {
                widgetsRepository.fetchPlayerStats(url, sportType, leagueDatacrunchId, playerId).mapData { toNextGenPlayerStats(it) }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getPreviousMatchups(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = nextGenWidgetsRepository.fetchPreviousMatchups(
        url,
        sportType,
        leagueDatacrunchId,
        eventId,
    ).asPublisher()

    override fun getPreviousWinners(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchPreviousWinners(url, sportType, leagueDatacrunchId, eventId)

    override fun getRaceLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchRaceLeaders(url, sportType, leagueDatacrunchId, eventId)

    override fun getRacingStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
    ) = widgetsRepository.fetchRacingStandings(url, sportType, leagueDatacrunchId)

    override fun getRacingTournament(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchRacingTournament(url, sportType, leagueDatacrunchId, eventId)

    override fun getSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<NextGenScheduleResponse, Throwable>> {
        // Schedule routing: the legacy schedule is converted using the sport's home/away ordering
        // so team positions match next-gen data.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchSchedule(url, sportType, leagueDatacrunchId, competitorId).asPublisher().mapData {
                    keepSchedule(it)
                }
            } else {
                widgetsRepository.fetchSchedule(url, sportType, leagueDatacrunchId, competitorId).mapData {
                    toNextGenSchedule(sportType, it)
                }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    private fun keepSchedule(response: NextGenScheduleResponse) =
        response

    override fun getScoreByPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<ScoreByPeriodResponse, Throwable>> {
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                // This widget converts the next-gen response back into the legacy
                // ScoreByPeriodResponse, the reverse of most widgets here. The home/away ordering
                // is applied during that conversion.
                nextGenWidgetsRepository.fetchScoreByPeriod(url, sportType, leagueDatacrunchId, eventId).mapValue {
                    it.toDatacrunchResponse(sportType.isHomeTeamSecond)
                }.asPublisher()
            } else {
                widgetsRepository.fetchScoreByPeriod(url, sportType, leagueDatacrunchId, eventId)
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getScoringSummary(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<SealedScoringSummaryResponse, Throwable>> {
        // Only the backend choice differs here. Both branches are widened to the sealed summary
        // type.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchScoringSummary(url, sportType, leagueDatacrunchId, eventId).asPublisher().mapData {
                    keepScoringSummary(it)
                }
            } else {
                widgetsRepository.fetchScoringSummary(url, sportType, leagueDatacrunchId, eventId).mapData {
                    asSealedScoringSummary(it)
                }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getSeasonStatsPerPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchSeasonStatsPerPeriod(url, sportType, leagueDatacrunchId, eventId)

    /**
     * The optional ids are all forwarded to the legacy repository as given, including nulls.
     */
    override fun getSportNews(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
        eventId: String?,
        teamDapiId: String?,
        playerId: Int?,
    ) = widgetsRepository.fetchSportNews(url, sportType, leagueDatacrunchId, competitorId, eventId, teamDapiId, playerId)

    override fun getStartingLineup(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchStartingLineup(url, sportType, leagueDatacrunchId, eventId)

    override fun getSubstitutions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchSubstitutions(url, sportType, leagueDatacrunchId, eventId)

    override fun getTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<NextGenEventTeamLeadersResponse, Throwable>> {
        // Event team leaders: the legacy home/away pair is reordered by the sport's convention
        // before conversion.
        val leagueConfig = configurationUseCase.currentConfiguration?.let {
            it.getLeagueByDatacrunchId(leagueDatacrunchId)
        }
        return if (leagueConfig != null) {
            if (leagueConfig.useNextGenSportsApi) {
                nextGenWidgetsRepository.fetchEventTeamLeaders(url, sportType, leagueDatacrunchId, eventId).asPublisher().mapData {
                    keepEventTeamLeaders(it)
                }
            } else {
                widgetsRepository.fetchTeamLeaders(url, sportType, leagueDatacrunchId, eventId).mapData {
                    toNextGenEventTeamLeaders(sportType, it)
                }
            }
        } else {
            just(DataState.error(Throwable(message = "No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    override fun getTournamentOdds(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = nextGenWidgetsRepository.fetchTournamentOdds(url, sportType, leagueDatacrunchId, eventId).asPublisher()

    override fun getTrackInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchTrackInfo(url, sportType, leagueDatacrunchId, eventId)

    override fun getWinProbability(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = widgetsRepository.fetchWinProbability(url, sportType, leagueDatacrunchId, eventId)
}
