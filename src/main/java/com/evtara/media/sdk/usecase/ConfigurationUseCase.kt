package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.localnotifications.LocalNotificationsConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.privacyNotice.PrivacyNoticeSection
import com.evtara.media.sdk.model.configuration.search.SearchConfiguration
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.AtBatConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BioInfoConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.ComparativeStatsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.DivisionStandingsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.LastGamesConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.LeadersConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.MatchUpsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerActivityReportWidgetConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerCareerConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerGameLogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsWidgetConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousMatchupsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousWinnersConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.RacingResultsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.ScoreByPeriodConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.SeasonStatsPerPeriodConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.StartingLineupConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TeamLeadersStatTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfiguration
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

/**
 * Configuration lookups for sports, betting, search and widgets, on top of the repository contract
 * it extends; callers depend on this rather than on the repository directly.
 */
interface ConfigurationUseCase : ConfigurationRepository {

    /**
     * Snapshot value; observers that must react to changes should use isBetSlipEnabledFlow
     * instead.
     */
    val isBetSlipEnabled: Boolean

    /**
     * Emits the bet slip flag over time, for callers that need updates rather than a single read.
     */
    val isBetSlipEnabledFlow: Flow<Boolean>

    val isAccountLinkingEnabled: Boolean

    /**
     * Maps a plan key to an integer tier value.
     */
    val subscriptionPlanTiers: Map<String, Int>

    val searchCategories: List<SearchConfiguration.SearchCategory>

    val privacyNoticeSections: List<PrivacyNoticeSection>

    val localNotificationsConfiguration: LocalNotificationsConfiguration

    val playerGameLogStatsConfiguration: PlayerGameLogConfiguration

    val bettingConfiguration: BettingConfiguration

    val bettingRecordConfiguration: BettingRecordConfiguration

    /**
     * Null input is accepted; the result is null when no league matches.
     */
    fun getLeague(sportIdentifier: SportIdentifier?): TeamEntity.League?

    fun getTeam(sportIdentifier: SportIdentifier?): TeamEntity.Team?

    fun getTeamOrLeague(sportIdentifier: SportIdentifier): TeamEntity?

    fun getTeamsOrLeagues(dataCrunchIds: List<String>): List<TeamEntity>

    /**
     * Looks entities up by team ids, while getTeamsOrLeagues takes Datacrunch ids; passing one
     * kind of id to the other lookup will not match.
     */
    fun getTeamsOrLeaguesByIds(teamIds: List<String>): List<TeamEntity>

    /**
     * Takes a nullable league so callers can pass a failed lookup straight in.
     */
    fun isLeagueNavigable(league: TeamEntity.League?): Boolean

    fun isTeamNavigable(team: TeamEntity.Team?): Boolean

    /**
     * Null input is accepted; the result is null when no player matches.
     */
    fun getPlayer(sportIdentifier: SportIdentifier?): PlayerIdentifier?

    fun getLeadersWidgetConfiguration(sportType: Sport): LeadersConfiguration.SportConfiguration

    fun getPlayerStatsWidgetConfiguration(sportType: Sport): PlayerStatsWidgetConfiguration.SportConfiguration

    /**
     * Returns a list, so an unknown stats type can come back empty rather than null.
     */
    fun getTeamLeadersWidgetConfiguration(sportType: Sport, statsType: String): List<TeamLeadersStatTypeConfiguration>

    val racingResultsWidgetConfiguration: RacingResultsConfiguration

    val lastGamesConfiguration: LastGamesConfiguration

    val previousMatchupsWidgetConfiguration: PreviousMatchupsConfiguration

    val previousWinnerWidgetConfiguration: PreviousWinnersConfiguration

    fun getScoreByPeriodSportConfiguration(sportType: Sport): ScoreByPeriodConfiguration.SportConfiguration

    fun getScoringSummarySportConfiguration(sportType: Sport): PerPeriodWidgetConfiguration.SportConfiguration

    fun getAtBatWidgetConfiguration(sportType: Sport): AtBatConfiguration.SportConfiguration

    /**
     * The bio info configuration differs by sport and by whether the next generation layout is
     * used.
     */
    fun getBioInfoConfiguration(sportType: Sport, isNextGen: Boolean): BioInfoConfiguration.SportConfiguration

    fun getSeasonStatsPerPeriodConfiguration(sportType: Sport): SeasonStatsPerPeriodConfiguration.SportConfiguration

    fun getMatchUpsConfiguration(sportType: Sport): MatchUpsConfiguration.SportConfiguration

    fun getPlayerActivityReportWidgetConfiguration(sportType: Sport): PlayerActivityReportWidgetConfiguration.SportConfiguration

    fun getTournamentOddsWidgetSportConfiguration(sportType: Sport): TournamentOddsConfiguration.SportConfiguration

    fun getBettingRecordSportConfiguration(sportType: Sport): BettingRecordConfiguration.SportConfiguration

    fun getAdvancedBettingSportConfiguration(sportType: Sport): AdvancedBettingConfiguration.SportConfiguration

    fun getPlayerPropsSportConfiguration(sportType: Sport): PlayerPropsConfiguration.SportConfiguration

    fun getMostProfitableTeamsSportConfiguration(sportType: Sport): MostProfitableTeamsConfiguration.SportConfiguration

    fun getStartingLineupWidgetConfiguration(sportType: Sport): StartingLineupConfiguration.SportConfiguration

    /**
     * Splits league ids into next generation and previous generation groups for the scoreboard.
     */
    fun getScoreboardLeagues(league: TeamEntity.League?): ScoreboardLeagues

    /**
     * Overloaded: one form looks up by collection id, the other by navigation data.
     */
    fun getMultiplexCollectionUrls(multiplexCollectionId: String): List<String>

    fun getMultiplexCollectionUrls(navigationData: MultiplexNavigationData): List<String>

    fun getGameLogSportConfiguration(sportType: Sport): PerPeriodWidgetConfiguration.SportConfiguration

    /**
     * Null when the column id is not configured for the sport.
     */
    fun getColumn(id: String, sportType: Sport): StatisticsTableConfiguration.Column?

    fun getComparativeStatsWidgetConfiguration(
        sportType: Sport,
        statsType: String
    ): ComparativeStatsConfiguration.StatTypeConfiguration

    /**
     * Both arguments are nullable; the result is null when no team matches.
     */
    fun getTeamByLeagueAndCompetitorId(leagueDatacrunchId: String?, competitorId: Int?): TeamEntity.Team?

    fun getTeam(competitorId: Int?): TeamEntity.Team?

    fun getTeamOrLeagueById(id: String): TeamEntity?

    fun getStatisticsTableColumnsByTemplateId(id: String): List<StatisticsTableConfiguration.Column>

    val tournamentOddsWidgetConfiguration: TournamentOddsConfiguration

    val betSlipTutorialConfig: TutorialConfiguration

    val advancedBettingConfiguration: AdvancedBettingConfiguration

    val mostProfitableTeamsConfiguration: MostProfitableTeamsConfiguration

    val playerPropsConfiguration: PlayerPropsConfiguration

    val playerCareerWidgetConfiguration: PlayerCareerConfiguration

    val divisionStandingsWidgetConfiguration: DivisionStandingsConfiguration

    /**
     * Both lists default to empty, so an instance can be built when no leagues are configured.
     */
    data class ScoreboardLeagues(
        val nextGenLeagues: List<String> = emptyList(),
        val previousGenLeagues: List<String> = emptyList()
    )

    /**
     * Published as a stream so a new refresh interval, in milliseconds, can reach running timers.
     */
    val gameStatusEventHeaderRefreshIntervalMs: Publisher<Long>
}
