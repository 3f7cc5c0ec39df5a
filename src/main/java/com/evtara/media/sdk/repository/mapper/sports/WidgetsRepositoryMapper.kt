package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse
import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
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
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

/**
 * Maps widget data requests to typed results. Each call takes the endpoint URL, the sport and the
 * league's Datacrunch id, and returns a stream of DataState whose error side is Throwable. Callers
 * should handle both the data and the error states rather than assume a value arrives.
 */
interface WidgetsRepositoryMapper {
    fun getScoringSummary(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<SealedScoringSummaryResponse, Throwable>>
    fun getScoreByPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<ScoreByPeriodResponse, Throwable>>
    fun getMatchUpGaming(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<MatchUpGamingResponse, Throwable>>
    fun getWinProbability(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<WinProbabilityResponse, Throwable>>
    fun getEventLocationPlays(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<EventLocationPlaysResponse, Throwable>>
    fun getTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<NextGenEventTeamLeadersResponse, Throwable>>
    /**
     * category narrows the props returned for the event. It is an extra required string, unlike
     * the other event calls.
     */
    fun getPlayerProps(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        category: String,
    ): Publisher<DataState<NextGenPlayerPropsResponse, Throwable>>
    /**
     * competitorId is nullable here and in the other competitor-scoped calls. A null value is
     * allowed and must be accepted by implementations.
     */
    fun getSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<NextGenScheduleResponse, Throwable>>
    /**
     * The event, team and player ids default to null, so callers pass only the identifiers their
     * widget has. competitorId has no default and must be given explicitly, even when it is null.
     */
    fun getSportNews(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
        eventId: String? = null,
        teamDapiId: String? = null,
        playerId: Int? = null
    ): Publisher<DataState<FeedResponse, Throwable>>
    /**
     * dataType selects which kind of matchup result is requested. Every choice still maps to the
     * same list of NextGenGameStatus, and an empty list is a valid result.
     */
    fun getMatchUps(
        dataType: SeasonMatchUpsWidget.WidgetResponseDataType,
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?,
    ): Publisher<DataState<List<SealedGameEventStatus.NextGenGameStatus>, Throwable>>
    fun getLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<NextGenTeamLeadersResponse, Throwable>>
    /**
     * playerId is nullable in every player call. Implementations must accept null instead of
     * assuming a player was chosen.
     */
    fun getPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerStatsResponse, Throwable>>
    fun getPlayerCareerStatsBySeason(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerCareerStatsBySeasonResponse, Throwable>>
    fun getPlayerGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerGameLogResponse, Throwable>>
    fun getPlayerActivityReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?,
    ): Publisher<DataState<PlayerActivityReportResponse, Throwable>>
    fun getPlayerNewsReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?,
    ): Publisher<DataState<NextGenPlayerNewsReportResponse, Throwable>>
    /**
     * The bio result is a flat map of string keys to string values, not a typed response.
     * Consumers read it by key and must cope with absent keys.
     */
    fun getBioInfo(
        url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String, playerId: Int?
    ): Publisher<DataState<Map<String, String>, Throwable>>
    /**
     * This returns the same SealedScoringSummaryResponse type as getScoringSummary. Code handling
     * the result can therefore be shared, and changing either return type affects both consumers.
     */
    fun getGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SealedScoringSummaryResponse, Throwable>>
    fun getDivisionStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?,
    ): Publisher<DataState<DivisionStandingsResponse, Throwable>>
    /**
     * This is the only member that returns a coroutine Flow instead of a Publisher. Callers
     * collect it from a coroutine, and switching it to Publisher changes every call site.
     */
    fun getLeaderboardStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<LeaderboardStandingsResponse, Throwable>>
    fun getTournamentOdds(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<NextGenBettingTournamentOddsResponse, Throwable>>
    fun getBettingInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<NextGenBettingInfoResponse, Throwable>>
    fun getBettingRecords(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<NextGenBettingRecordsResponse, Throwable>>
    fun getGolfCourse(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<NextGenGolfCourseResponse, Throwable>>
    fun getTrackInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<TrackInfoResponse, Throwable>>
    fun getRacingTournament(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<RacingTournamentResponse, Throwable>>
    /**
     * Standings are asked for per league only. No event id is taken, so the result does not depend
     * on a single race.
     */
    fun getRacingStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<RacingStandingsResponse, Throwable>>
    fun getRaceLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<RaceLeadersResponse, Throwable>>
    /**
     * Previous winners come as a list of responses, not one wrapper object, so an empty list means
     * there are no entries.
     */
    fun getPreviousWinners(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<List<PreviousWinnersResponse>, Throwable>>
    fun getSeasonStatsPerPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<SeasonStatsPerPeriodResponse, Throwable>>
    /**
     * The sport parameter here is named sport, not sportType. Callers using named arguments must
     * use that name. category and wagerType are passed as plain strings with no shown validation.
     */
    fun getMostProfitableTeams(
        url: String,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        category: String,
        wagerType: String
    ): Publisher<DataState<List<ProfitableTeam>, Throwable>>
    fun getEventScoringChances(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<EventScoringChancesResponse, Throwable>>
    fun getCards(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SoccerCardsResponse, Throwable>>
    fun getComparativeStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<NextGenComparativeStatsResponse, Throwable>>
    fun getStartingLineup(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<StartingLineupResponse, Throwable>>
    fun getSubstitutions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SubstitutionsResponse, Throwable>>
    fun getPreviousMatchups(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<NextGenPreviousMatchupsResponse, Throwable>>
    fun getAtBat(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<AtBatResponse, Throwable>>
}
