package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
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
import com.evtara.media.sdk.model.nextgensports.response.NextGenScoreByPeriodResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.evtara.media.sdk.model.nextgensports.standing.NextGenStanding
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of DataState carrying either the typed response or a Throwable. The
 * url, sportType and leagueDatacrunchId passed in select which endpoint and league each widget
 * reads.
 */
internal interface NextGenWidgetsRepository {
    /**
     * Schedule grouped by a String key, giving the gamesByGroup shape that eventCompetitorMatchUps
     * accepts.
     */
    fun fetchSchedule(url: String, sportType: Sport, leagueDatacrunchId: String): Flow<DataState<Map<String, List<SealedGameEventStatus.NextGenGameStatus>>, Throwable>>

    /**
     * Overload that keeps the raw schedule response; competitorId may be null.
     */
    fun fetchSchedule(url: String, sportType: Sport, leagueDatacrunchId: String, competitorId: Int?): Flow<DataState<NextGenScheduleResponse, Throwable>>

    /**
     * List of games between the two competitors of the game identified by eventId, in the shape
     * eventCompetitorMatchUps returns.
     */
    fun fetchEventCompetitorMatchUps(eventId: String, url: String, sportType: Sport, leagueDatacrunchId: String): Flow<DataState<List<SealedGameEventStatus.NextGenGameStatus>, Throwable>>

    fun fetchComparativeStats(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenComparativeStatsResponse, Throwable>>

    /**
     * Bio values come back as a map of String keys to nullable String values, so a key can be
     * present with no value.
     */
    fun fetchBioInfo(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String, playerId: Int?): Flow<DataState<Map<String, String?>, Throwable>>

    /**
     * Nullable competitor and player ids are accepted here and in the calls below; what null
     * selects is left to the implementation.
     */
    fun fetchTeamLeaders(url: String, sportType: Sport, leagueDatacrunchId: String, competitorId: Int?): Flow<DataState<NextGenTeamLeadersResponse, Throwable>>

    fun fetchEventTeamLeaders(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenEventTeamLeadersResponse, Throwable>>

    fun fetchPlayerNewsReport(url: String, sportType: Sport, leagueDatacrunchId: String, playerId: Int?): Flow<DataState<NextGenPlayerNewsReportResponse, Throwable>>

    fun fetchPlayerGameLog(url: String, sportType: Sport, leagueDatacrunchId: String, playerId: Int?): Flow<DataState<NextGenPlayerGameLogResponse, Throwable>>

    fun fetchPlayerCareerStatsBySeason(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String, playerId: Int?): Flow<DataState<NextGenPlayerCareerStatsBySeasonResponse, Throwable>>

    fun fetchPlayerStats(url: String, sportType: Sport, leagueDatacrunchId: String, playerId: Int?): Flow<DataState<NextGenPlayerStatsResponse, Throwable>>

    /**
     * category narrows which props are requested for eventId.
     */
    fun fetchPlayerProps(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String, category: String): Flow<DataState<NextGenPlayerPropsResponse, Throwable>>

    fun fetchScoreByPeriod(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenScoreByPeriodResponse, Throwable>>

    fun fetchPreviousMatchups(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenPreviousMatchupsResponse, Throwable>>

    fun fetchDivisionStandings(url: String, sportType: Sport, leagueDatacrunchId: String, competitorId: Int?): Flow<DataState<NextGenStanding, Throwable>>

    fun fetchBettingInfo(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenBettingInfoResponse, Throwable>>

    fun fetchBettingRecords(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenBettingRecordsResponse, Throwable>>

    /**
     * Unlike most calls, this one returns a plain list rather than a response wrapper, filtered by
     * both category and wagerType.
     */
    fun fetchMostProfitableTeams(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String, category: String, wagerType: String): Flow<DataState<List<ProfitableTeam>, Throwable>>

    fun fetchTournamentOdds(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenBettingTournamentOddsResponse, Throwable>>

    fun fetchScoringSummary(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenScoringSummaryResponse, Throwable>>

    fun fetchGolfCourse(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<NextGenGolfCourseResponse, Throwable>>

    fun fetchLeaderboardStandings(url: String, sportType: Sport, leagueDatacrunchId: String, eventId: String): Flow<DataState<LeaderboardStandingsResponse, Throwable>>
}
