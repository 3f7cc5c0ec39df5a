package com.evtara.media.sdk.repository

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
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Every fetch takes an explicit url together with the sport and the league id, and returns a
 * Publisher of DataState that carries either the parsed response or a Throwable.
 */
interface WidgetsRepository {

    /**
     * competitorId is nullable, so a schedule can be requested without naming a competitor.
     */
    fun fetchSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<ScheduleResponse, Throwable>>

    /**
     * Every filter after leagueDatacrunchId is nullable, so the same call can serve league, team,
     * event or player news.
     */
    fun fetchSportNews(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
        eventId: String?,
        teamDapiId: String?,
        playerId: Int?
    ): Publisher<DataState<FeedResponse, Throwable>>

    /**
     * Returns the same ScoringSummaryResponse type as fetchScoringSummary, so both calls can feed
     * the same parsing path.
     */
    fun fetchGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<ScoringSummaryResponse, Throwable>>

    fun fetchScoreByPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<ScoreByPeriodResponse, Throwable>>

    fun fetchScoringSummary(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<ScoringSummaryResponse, Throwable>>

    /**
     * dataType is the first parameter. The result is a list of game status events rather than a
     * single response object.
     */
    fun fetchMatchUps(
        dataType: SeasonMatchUpsWidget.WidgetResponseDataType,
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?
    ): Publisher<DataState<List<SealedGameEventStatus.GameStatusEvent>, Throwable>>

    fun fetchSubstitutions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SubstitutionsResponse, Throwable>>

    fun fetchSeasonStatsPerPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SeasonStatsPerPeriodResponse, Throwable>>

    fun fetchComparativeStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<CompetitorStatsResponse, Throwable>>

    fun fetchStartingLineup(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<StartingLineupResponse, Throwable>>

    fun fetchTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<TeamLeadersResponse, Throwable>>

    /**
     * playerId is nullable here and in the other player calls, even though these calls are scoped
     * to a player.
     */
    fun fetchPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<DataState<PlayerStatsResponse, Throwable>>

    fun fetchPlayerCareerStatsBySeason(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?
    ): Publisher<DataState<PlayerCareerStatsBySeasonResponse, Throwable>>

    /**
     * Emits a list of game log entries, not a single response object.
     */
    fun fetchPlayerGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<DataState<List<PlayerGameLogResponse>, Throwable>>

    fun fetchPlayerNewsReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<DataState<PlayerNewsReportResponse, Throwable>>

    fun fetchLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<LeadersResponse, Throwable>>

    fun fetchDivisionStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<DivisionStandingsResponse, Throwable>>

    /**
     * Bio info comes back as a plain String map rather than a typed response.
     */
    fun fetchBioInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?
    ): Publisher<DataState<Map<String, String>, Throwable>>

    fun fetchWinProbability(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<WinProbabilityResponse, Throwable>>

    fun fetchBettingInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<BettingInfoResponse, Throwable>>

    fun fetchEventScoringChances(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<EventScoringChancesResponse, Throwable>>

    fun fetchEventLocationPlays(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<EventLocationPlaysResponse, Throwable>>

    /**
     * Emits a list of past winners.
     */
    fun fetchPreviousWinners(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<List<PreviousWinnersResponse>, Throwable>>

    fun fetchRacingTournament(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<RacingTournamentResponse, Throwable>>

    /**
     * The only fetch that takes neither an event id nor a competitor id; standings are requested
     * for the whole league.
     */
    fun fetchRacingStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<RacingStandingsResponse, Throwable>>

    fun fetchTrackInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<TrackInfoResponse, Throwable>>

    fun fetchAtBat(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<AtBatResponse, Throwable>>

    fun fetchCards(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SoccerCardsResponse, Throwable>>

    /**
     * Needs both eventId and a nullable playerId.
     */
    fun fetchPlayerActivityReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?
    ): Publisher<DataState<PlayerActivityReportResponse, Throwable>>

    fun fetchRaceLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<RaceLeadersResponse, Throwable>>

    fun fetchMatchUpGaming(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<MatchUpGamingResponse, Throwable>>
}
