package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.DynamicUrlsConfiguration
import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.SponsoredSplash
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.localnotifications.LocalNotificationsConfiguration
import com.evtara.media.sdk.model.configuration.navigation.Navigation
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
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfiguration
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.reactivestreams.Publisher

class ConfigurationUseCasePreview: ConfigurationUseCase {
    /**
     * Never reassigned in this class, so isAccountLinkingEnabled always reads false. Being a var,
     * it can only be changed by code added inside this class.
     */
    private var accountLinkingEnabled: Boolean = false
    /**
     * Backs isBetSlipEnabled. It always reads false here, which matches the value of
     * betSlipEnabledFlow. If one of them is changed, change the other too, or the synchronous flag
     * and the flow will disagree.
     */
    private var betSlipEnabled: Boolean = false

    /**
     * flowOf emits false once and then completes. Collectors get a single value and no later
     * updates.
     */
    private val betSlipEnabledFlow: Flow<Boolean> = flowOf(false)

    /**
     * Emits one data state that wraps a Configuration built with its default constructor. No
     * pending or error state is ever emitted, so previews always start from the loaded case.
     */
    override fun fetchConfiguration(): Publisher<DataState<Configuration, Throwable>> {
        return Publishers.just(DataState.data(Configuration()))
    }

    override fun setConfiguration(configuration: Configuration) {
        // Throws instead of storing the value. Nothing written through this method is ever seen by
        // the getters, which keep returning their fixed values or throwing.
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getMultiplexCollectionUrls(navigationData: MultiplexNavigationData): List<String> {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getMultiplexCollectionUrls(multiplexCollectionId: String): List<String> {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val accountWelcome: Publisher<AccountWelcomeConfiguration>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val advancedBettingConfiguration: AdvancedBettingConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getAdvancedBettingSportConfiguration(sportType: Sport): AdvancedBettingConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getAtBatWidgetConfiguration(sportType: Sport): AtBatConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val betSlipTutorialConfig: TutorialConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val bettingConfiguration: BettingConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val bettingRecordConfiguration: BettingRecordConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getBettingRecordSportConfiguration(sportType: Sport): BettingRecordConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getBioInfoConfiguration(
        sportType: Sport,
        isNextGen: Boolean
    ): BioInfoConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    /**
     * Both configuration and currentConfiguration throw, even though fetchConfiguration returns a
     * value. Consumers must read the configuration through fetchConfiguration to work with this
     * preview.
     */
    override val configuration: Publisher<Configuration>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val currentConfiguration: Configuration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val divisionStandingsWidgetConfiguration: DivisionStandingsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val dynamicUrls: Publisher<DynamicUrlsConfiguration>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getGameLogSportConfiguration(sportType: Sport): PerPeriodWidgetConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getComparativeStatsWidgetConfiguration(sportType: Sport, statsType: String): ComparativeStatsConfiguration.StatTypeConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val gameStatusEventHeaderRefreshIntervalMs: Publisher<Long>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val inAppPurchase: Publisher<InAppPurchaseConfiguration>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val lastGamesConfiguration: LastGamesConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getLeadersWidgetConfiguration(sportType: Sport): LeadersConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val legalUrls: Publisher<LegalUrlsConfiguration>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val localNotificationsConfiguration: LocalNotificationsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getMatchUpsConfiguration(sportType: Sport): MatchUpsConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val mostProfitableTeamsConfiguration: MostProfitableTeamsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getMostProfitableTeamsSportConfiguration(sportType: Sport): MostProfitableTeamsConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val navigationValue: Publisher<Navigation.Value>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getPlayerActivityReportWidgetConfiguration(sportType: Sport): PlayerActivityReportWidgetConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val playerCareerWidgetConfiguration: PlayerCareerConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getPlayerPropsSportConfiguration(sportType: Sport): PlayerPropsConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getPlayerStatsWidgetConfiguration(sportType: Sport): PlayerStatsWidgetConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val playerPropsConfiguration: PlayerPropsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override val playerGameLogStatsConfiguration: PlayerGameLogConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override val previousMatchupsWidgetConfiguration: PreviousMatchupsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val previousWinnerWidgetConfiguration: PreviousWinnersConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val privacyNoticeSections: List<PrivacyNoticeSection>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")
    override val racingResultsWidgetConfiguration: RacingResultsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getScoreByPeriodSportConfiguration(sportType: Sport): ScoreByPeriodConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getScoreboardLeagues(league: TeamEntity.League?): ConfigurationUseCase.ScoreboardLeagues {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getScoringSummarySportConfiguration(sportType: Sport): PerPeriodWidgetConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getSeasonStatsPerPeriodConfiguration(sportType: Sport): SeasonStatsPerPeriodConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val sponsoredSplash: Publisher<SponsoredSplash>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override fun getStartingLineupWidgetConfiguration(sportType: Sport): StartingLineupConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override val subscriptionPlanTiers: Map<String, Int>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    override val tournamentOddsWidgetConfiguration: TournamentOddsConfiguration
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    /**
     * Returns the backing field, so this is false unless accountLinkingEnabled is changed inside
     * this class.
     */
    override val isAccountLinkingEnabled: Boolean
        get() = accountLinkingEnabled
    override val isBetSlipEnabled: Boolean
        get() = betSlipEnabled

    override val isBetSlipEnabledFlow: Flow<Boolean>
        get() = betSlipEnabledFlow

    override val commentsEnabled: Publisher<Boolean>
        get() = throw NotImplementedError("This has not been implemented for preview purposes")

    /**
     * Built anew on every read, so callers get a new list each time. The order is fixed: top
     * results, then articles, then videos. Code that reads the first entry as the default category
     * will get TopResults.
     */
    override val searchCategories: List<SearchConfiguration.SearchCategory>
        get() = listOf(SearchConfiguration.SearchCategory.TopResults(), SearchConfiguration.SearchCategory.Articles(), SearchConfiguration.SearchCategory.Videos())

    override fun getTournamentOddsWidgetSportConfiguration(sportType: Sport): TournamentOddsConfiguration.SportConfiguration {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    /**
     * The lookup and navigability helpers below also throw, whether the argument is null or not.
     * Their nullable return types are never used here to signal "not found".
     */
    override fun isLeagueNavigable(league: TeamEntity.League?): Boolean {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun isTeamNavigable(team: TeamEntity.Team?): Boolean {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getColumn(id: String, sportType: Sport): StatisticsTableConfiguration.Column? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getStatisticsTableColumnsByTemplateId(id: String): List<StatisticsTableConfiguration.Column> {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeamLeadersWidgetConfiguration(
        sportType: Sport,
        statsType: String
    ): List<TeamLeadersStatTypeConfiguration> {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeam(sportIdentifier: SportIdentifier?): TeamEntity.Team? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeam(competitorId: Int?): TeamEntity.Team? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getLeague(sportIdentifier: SportIdentifier?): TeamEntity.League? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getPlayer(sportIdentifier: SportIdentifier?): PlayerIdentifier? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeamsOrLeagues(dataCrunchIds: List<String>): List<TeamEntity> {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeamOrLeague(sportIdentifier: SportIdentifier): TeamEntity? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeamOrLeagueById(id: String): TeamEntity? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeamsOrLeaguesByIds(teamIds: List<String>): List<TeamEntity> {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

    override fun getTeamByLeagueAndCompetitorId(leagueDatacrunchId: String?, competitorId: Int?): TeamEntity.Team? {
        throw NotImplementedError("This has not been implemented for preview purposes")
    }

}
