package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.DynamicUrlsConfiguration
import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.SponsoredSplash
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.localnotifications.LocalNotificationsConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.privacyNotice.PrivacyNoticeSection
import com.evtara.media.sdk.model.configuration.search.SearchConfiguration.SearchCategory
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.EventNavigationType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.League
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.Team
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.AtBatConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BioInfoConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.ComparativeStatsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.DivisionStandingsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.GameLogConfiguration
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
import com.evtara.media.sdk.model.configuration.sports.widgets.ScoringSummaryConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.SeasonStatsPerPeriodConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.StartingLineupConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TeamLeadersConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TeamLeadersStatTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfiguration
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfiguration
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

/**
 * Default implementation of the configuration use case
 *
 * @property repository the internal repository for accessing the raw configurations
 */
public class ConfigurationUseCaseImpl internal constructor(
    private val repository: ConfigurationRepository,
    private val translations: I18N,
) : ConfigurationUseCase, ConfigurationRepository by repository {
    override fun getScoreboardLeagues(league: League?): ConfigurationUseCase.ScoreboardLeagues {
        // Without a loaded configuration this returns the default `ScoreboardLeagues` instead of
        // failing, so callers must cope with an absent scoreboard.
        val configuration = currentConfiguration ?: return ConfigurationUseCase.ScoreboardLeagues()

        return if (league != null) {
            // A single league lands in exactly one of the two lists, chosen by
            // `useNextGenSportsApi`, and the other list stays empty. If the league has no
            // scoreboard query, `listOfNotNull` leaves both lists empty.
            val datacrunchIdNextGen = if (league.useNextGenSportsApi) getScoreboardQuery(league) else null
            val datacrunchIdPreviousGen = if (league.useNextGenSportsApi.not()) getScoreboardQuery(league) else null

            ConfigurationUseCase.ScoreboardLeagues(
                    nextGenLeagues = listOfNotNull(datacrunchIdNextGen),
                    previousGenLeagues = listOfNotNull(datacrunchIdPreviousGen)
            )
        } else {
            // With no league given, only leagues flagged `displayOnScoreboard` are considered.
            // Each one then goes to the next-gen or previous-gen list according to
            // `useNextGenSportsApi`.
            val leagues = configuration.leagues.filter { it.displayOnScoreboard }

            val nextGenLeagues = leagues.filter { it.useNextGenSportsApi }
            val previousGenLeagues = leagues.filter { !it.useNextGenSportsApi }

            // `distinct()` collapses leagues that resolve to the same query. For example, two
            // leagues sharing the CMS query "q1" produce a single "q1" entry, so the same
            // scoreboard is not requested twice.
            val nextGenDatacrunchIds = nextGenLeagues.mapNotNull { getScoreboardQuery(it) }.distinct()
            val previousGenDatacrunchIds = previousGenLeagues.mapNotNull { getScoreboardQuery(it) }.distinct()

            ConfigurationUseCase.ScoreboardLeagues(
                    nextGenLeagues = nextGenDatacrunchIds,
                    previousGenLeagues = previousGenDatacrunchIds
            )
        }
    }

    override fun getMultiplexCollectionUrls(navigationData: MultiplexNavigationData): List<String> {
        // Default navigation expands to all configured default collections. Collection navigation
        // targets only its own collection id.
        return when (val type = navigationData.type) {
            is MultiplexNavigationDataType.DefaultMultiplexNavigationData -> getDefaultMultiplexCollectionUrls()
            is MultiplexNavigationDataType.CollectionMultiplexNavigationData -> getMultiplexCollectionUrls(type.collectionId)
        }
    }

    /**
     * Build the multiplex collection URLs for the given collection ID, or an empty list if there's no multiplex configuration
     *
     * @return the multiplex collection URLs
     */
    override fun getMultiplexCollectionUrls(multiplexCollectionId: String): List<String> {
        // A missing configuration and a missing multiplex section both give an empty list, not an
        // error.
        val configuration = currentConfiguration ?: return emptyList()
        val multiplexConfig = configuration.multiplex ?: return emptyList()
        val collectionUrlTemplate = multiplexConfig.collectionUrlTemplate

        // Every occurrence of "{collectionId}" in the template is substituted. For example,
        // "/c/{collectionId}" with "abc" gives "/c/abc". A template without the placeholder is
        // returned unchanged. When multiplex is configured, the result always has exactly one URL.
        return listOf(collectionUrlTemplate.replace("{collectionId}", multiplexCollectionId))
    }

    /**
     * Get the team configuration for the given competitor ID
     *
     * @param competitorId the competitor ID
     * @return the team configuration or null
     */
    @Deprecated(
            message = "Competitor ids should not be considered unique. The same value may occur in multiple leagues.",
    )
    /**
     * Resolves by competitor id alone, ignoring the league. When the same id occurs in several
     * leagues, the match may be the wrong team.
     */
    override fun getTeam(competitorId: Int?): Team? {
        return currentConfiguration?.getTeamByCompetitorId(competitorId)
    }

    override fun getTeam(sportIdentifier: SportIdentifier?): Team? {
        return when (sportIdentifier) {
            is TeamIdentifier -> {
                val id = sportIdentifier.id
                // The team id lookup comes first. The league plus competitor id pair is only a
                // fallback, because a competitor id alone is not unique across leagues.
                val team = currentConfiguration?.getTeamById(id)

                if (team == null) {
                    val leagueDatacrunchId = sportIdentifier.leagueDatacrunchId
                    val competitorId = sportIdentifier.competitorId

                    // Both parts of the fallback key are required. If either is missing, the
                    // result is null rather than a lookup on a partial key.
                    if (leagueDatacrunchId != null && competitorId != null) {
                        currentConfiguration?.getTeamByLeagueAndCompetitorId(leagueDatacrunchId, competitorId.toInt())
                    } else {
                        null
                    }
                } else {
                    team
                }
            }
            is PlayerIdentifier -> {
                // Player identifiers resolve to a team through the league abbreviation rather than
                // the datacrunch id. Both values are required, or the result is null.
                val leagueAbbreviation = sportIdentifier.leagueAbbreviation
                val competitorId = sportIdentifier.competitorId
                if (leagueAbbreviation != null && competitorId != null) {
                    currentConfiguration?.getTeamByLeagueAbbreviationAndCompetitorId(leagueAbbreviation, competitorId.toInt())
                } else {
                    null
                }
            }
            else -> null
        }
    }

    override fun getPlayer(sportIdentifier: SportIdentifier?): PlayerIdentifier? {
        // The argument is returned unchanged when it is a `PlayerIdentifier`. Any other identifier
        // type, or null, yields null.
        return if (sportIdentifier !is PlayerIdentifier) {
            null
        } else {
            sportIdentifier
        }
    }

    /**
     * Get the team configuration for the given league and competitor ID
     *
     * @param leagueDatacrunchId the league Datacrunch ID
     * @param competitorId the competitor ID
     * @return the team configuration or null
     */
    override fun getTeamByLeagueAndCompetitorId(leagueDatacrunchId: String?, competitorId: Int?): Team? {
        return currentConfiguration?.getTeamByLeagueAndCompetitorId(leagueDatacrunchId, competitorId)
    }

    /**
     * Get the league configuration for the given sport identifier
     *
     * @return the league configuration or null
     */
    override fun getLeague(sportIdentifier: SportIdentifier?): League? {
        return currentConfiguration?.getLeague(sportIdentifier)
    }

    /**
     * Get the team or league configuration for the given ID
     *
     * @param id the team or league ID
     * @return the team or league configuration
     */
    override fun getTeamOrLeagueById(id: String): TeamEntity? {
        return currentConfiguration?.getTeamOrLeagueById(id)
    }

    /**
     * Get the team or league by id
     *
     * @param teamIds the team or league ids
     * @return the resolved team or leagues
     */
    override fun getTeamsOrLeaguesByIds(teamIds: List<String>): List<TeamEntity> {
        // Ids that do not resolve are dropped. The result keeps the input order and may be shorter
        // than the input list.
        return currentConfiguration?.let { configuration ->
            teamIds.mapNotNull { configuration.getTeamOrLeagueById(it) }
        } ?: emptyList()
    }

    /**
     * Get the team or league by datacrunch id
     *
     * @param dataCrunchIds the team or league datacrunch ids
     * @return the resolved team or leagues
     */
    override fun getTeamsOrLeagues(dataCrunchIds: List<String>): List<TeamEntity> {
        // Same rule as the id lookup, keyed by datacrunch id: unresolved ids are dropped and input
        // order is kept.
        return currentConfiguration?.let { configuration ->
            dataCrunchIds.mapNotNull { configuration.getTeamOrLeagueByDatacrunchId(it) }
        } ?: emptyList()
    }

    /**
     * Only league and team identifiers resolve here. Every other identifier type yields null.
     */
    override fun getTeamOrLeague(sportIdentifier: SportIdentifier): TeamEntity? {
        return when (sportIdentifier) {
            is LeagueIdentifier -> getLeague(sportIdentifier)
            is TeamIdentifier -> getTeam(sportIdentifier)
            else -> null
        }
    }

    override public fun getColumn(id: String, sportType: Sport): StatisticsTableConfiguration.Column? {
        // Columns are grouped by the sport's `customKey`. The first column with a matching id
        // wins, and an unknown sport or id gives null.
        return currentConfiguration?.statisticsTableColumns?.get(sportType.customKey)?.find { it.id == id }
    }

    override public fun getStatisticsTableColumnsByTemplateId(id: String): List<StatisticsTableConfiguration.Column> {
        // A missing configuration or an unknown template id gives an empty list.
        return currentConfiguration?.getStatisticsTableColumnsByTemplateId(id) ?: emptyList()
    }

    override fun isTeamNavigable(team: Team?): Boolean {
        return if (team != null) {
            // The main league is looked up through the team id, not taken from the team object
            // itself.
            val league = currentConfiguration?.getMainLeagueForTeamId(team.id)
            // A team without a main league is never navigable
            val isNavigable = league?.let {
                // A team is navigable only when its main league exists and at least one of the
                // league's team template id or the team's web page URL is non-empty. For example,
                // a team with an empty template id but a web page URL is still navigable.
                !(it.style?.teamTemplateId.isNullOrEmpty() && team.webPageUrl.isNullOrEmpty())
            }
            isNavigable ?: false
        } else {
            false
        }
    }

    override fun isLeagueNavigable(league: League?): Boolean {
        return if (league != null) {
            // A league is navigable if it has a non-empty league template id. A league whose event
            // navigation type is SEASON is also navigable when it has a non-empty event template
            // id. A null style counts as empty for every template id.
            !league.style?.leagueTemplateId.isNullOrEmpty() ||
                    !league.style?.leagueTemplateId.isNullOrEmpty() ||
                    (
                            league.eventNavigationType == EventNavigationType.SEASON &&
                                    !league.style?.eventTemplateId.isNullOrEmpty()
                            )
        } else {
            false
        }
    }

    override val accountWelcome: Publisher<AccountWelcomeConfiguration> get() {
        return repository.accountWelcome
    }

    override fun fetchConfiguration(): Publisher<DataState<Configuration, Throwable>> {
        return repository.fetchConfiguration()
    }

    private fun getDefaultMultiplexCollectionUrls(): List<String> {
        val configuration = currentConfiguration ?: return emptyList()
        val multiplexConfiguration = configuration.multiplex ?: return emptyList()

        val collectionUrlTemplate = multiplexConfiguration.collectionUrlTemplate

        // This builds one URL per default collection id, keeping their order. An empty default id
        // list therefore gives an empty list.
        return multiplexConfiguration.defaultCollectionIds.map {
            collectionUrlTemplate.replace("{collectionId}", it)
        }
    }

    override fun getAdvancedBettingSportConfiguration(sportType: Sport): AdvancedBettingConfiguration.SportConfiguration {
        // Only the first widget of this type in the configuration is used. Any later widget of the
        // same type is ignored.
        val advancedBettingWidgetConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? AdvancedBettingConfiguration
        }

        val advancedBettingDefaultSportConfiguration = AdvancedBettingConfiguration.SportConfiguration()

        // The lookup order is sport-specific entry, then the "default" entry, then a freshly
        // constructed `SportConfiguration`. A non-null value is always returned, even with no
        // configuration loaded.
        val advancedBettingSportConfiguration =
                advancedBettingWidgetConfiguration?.sports?.get(sportType.customKey)
                        ?: advancedBettingWidgetConfiguration?.sports?.get("default")
                        ?: advancedBettingDefaultSportConfiguration

        return advancedBettingSportConfiguration
    }

    override val advancedBettingConfiguration: AdvancedBettingConfiguration get() {
        // Falls back to the shared EMPTY instance when no widget of this type is configured.
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? AdvancedBettingConfiguration
        } ?: AdvancedBettingConfiguration.EMPTY
    }

    override fun getMostProfitableTeamsSportConfiguration(sportType: Sport): MostProfitableTeamsConfiguration.SportConfiguration {
        val mostProfitableTeamsConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? MostProfitableTeamsConfiguration
        }

        val mostProfitableTeamsDefaultSportConfiguration = MostProfitableTeamsConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        val mostProfitableTeamsSportConfiguration =
                mostProfitableTeamsConfiguration?.sports?.get(sportType.customKey)
                        ?: mostProfitableTeamsConfiguration?.sports?.get("default")
                        ?: mostProfitableTeamsDefaultSportConfiguration

        return mostProfitableTeamsSportConfiguration
    }

    override val mostProfitableTeamsConfiguration: MostProfitableTeamsConfiguration get() {
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? MostProfitableTeamsConfiguration
        } ?: MostProfitableTeamsConfiguration.EMPTY
    }

    override fun getBettingRecordSportConfiguration(sportType: Sport): BettingRecordConfiguration.SportConfiguration {
        val bettingRecordConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? BettingRecordConfiguration
        }

        val bettingRecordDefaultSportConfiguration = BettingRecordConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        val bettingRecordSportConfiguration =
                bettingRecordConfiguration?.sports?.get(sportType.customKey)
                        ?: bettingRecordConfiguration?.sports?.get("default")
                        ?: bettingRecordDefaultSportConfiguration

        return bettingRecordSportConfiguration
    }

    override val bettingRecordConfiguration: BettingRecordConfiguration get() {
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? BettingRecordConfiguration
        } ?: BettingRecordConfiguration.EMPTY
    }

    override val bettingConfiguration: BettingConfiguration get() {
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? BettingConfiguration
        } ?: BettingConfiguration.EMPTY
    }

    override val lastGamesConfiguration: LastGamesConfiguration get() {
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? LastGamesConfiguration
        } ?: LastGamesConfiguration.EMPTY
    }

    override fun getTournamentOddsWidgetSportConfiguration(sportType: Sport):
            TournamentOddsConfiguration.SportConfiguration {
        val tournamentOddsWidgetConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? TournamentOddsConfiguration
        }

        val tournamentOddsWidgetDefaultSportConfiguration = TournamentOddsConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        val tournamentOddsWidgetSportConfiguration =
                tournamentOddsWidgetConfiguration?.sports?.get(sportType.customKey)
                        ?: tournamentOddsWidgetConfiguration?.sports?.get("default")
                        ?: tournamentOddsWidgetDefaultSportConfiguration
        return tournamentOddsWidgetSportConfiguration
    }

    override val tournamentOddsWidgetConfiguration: TournamentOddsConfiguration get() {
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? TournamentOddsConfiguration
        } ?: TournamentOddsConfiguration.EMPTY
    }

    override fun getBioInfoConfiguration(
        sportType: Sport,
        isNextGen: Boolean,
    ): BioInfoConfiguration.SportConfiguration {
        val bioInfoConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? BioInfoConfiguration
        }

        val bioInfoDefaultSportConfiguration = BioInfoConfiguration.SportConfiguration()

        // `isNextGen` selects which map is searched. There is no cross-fallback, so a sport
        // present only in `sports` is not found when `isNextGen` is true. The lookup then falls
        // through to "default" in `nextGenSports` and finally to the constructed default.
        return if (isNextGen) {
            bioInfoConfiguration?.nextGenSports?.get(sportType.customKey)
                    ?: bioInfoConfiguration?.nextGenSports?.get("default")
                    ?: bioInfoDefaultSportConfiguration
        } else {
            bioInfoConfiguration?.sports?.get(sportType.customKey)
                    ?: bioInfoConfiguration?.sports?.get("default")
                    ?: bioInfoDefaultSportConfiguration
        }
    }

    override val commentsEnabled: Publisher<Boolean> get() {
        return repository.commentsEnabled
    }

    override val racingResultsWidgetConfiguration:
            RacingResultsConfiguration get() {
        val racingResultsConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? RacingResultsConfiguration
        }

        // The fallback is built with empty maps and an empty table configuration, so callers never
        // receive null.
        val racingResultsDefaultConfiguration = RacingResultsConfiguration(emptyMap(), emptyMap(), StatisticsTableConfiguration())

        return racingResultsConfiguration ?: racingResultsDefaultConfiguration
    }

    override val previousWinnerWidgetConfiguration:
            PreviousWinnersConfiguration get() {
        val previousWinnersConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PreviousWinnersConfiguration
        }

        // The fallback is built with empty maps and an empty table configuration, so callers never
        // receive null.
        val previousWinnersDefaultConfiguration = PreviousWinnersConfiguration(emptyMap(), emptyMap(), StatisticsTableConfiguration())

        return previousWinnersConfiguration ?: previousWinnersDefaultConfiguration
    }

    override val previousMatchupsWidgetConfiguration:
            PreviousMatchupsConfiguration get() {
        val previousMatchupsConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PreviousMatchupsConfiguration
        }

        val previousMatchupsDefaultConfiguration = PreviousMatchupsConfiguration.EMPTY

        return previousMatchupsConfiguration ?: previousMatchupsDefaultConfiguration
    }

    override fun getPlayerActivityReportWidgetConfiguration(
        sportType: Sport,
    ): PlayerActivityReportWidgetConfiguration.SportConfiguration {
        val playerActivityReportWidgetConfiguration =
                currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
                    widgetsConfiguration as? PlayerActivityReportWidgetConfiguration
                }

        val playerActivityReportDefaultConfiguration = PlayerActivityReportWidgetConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        return playerActivityReportWidgetConfiguration?.sports?.get(sportType.customKey)
                ?: playerActivityReportWidgetConfiguration?.sports?.get("default")
                ?: playerActivityReportDefaultConfiguration
    }

    override fun getTeamLeadersWidgetConfiguration(
        sportType: Sport,
        statsType: String,
    ):
            List<TeamLeadersStatTypeConfiguration> {
        val teamLeadersConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? TeamLeadersConfiguration
        }

        val teamLeadersDefaultSportConfiguration = TeamLeadersConfiguration.SportConfiguration(emptyMap())

        // Same lookup order: sport key, then "default", then an empty stats-type map.
        val teamLeadersSportConfiguration = teamLeadersConfiguration?.sports?.get(sportType.customKey)
                ?: teamLeadersConfiguration?.sports?.get("default")
                ?: teamLeadersDefaultSportConfiguration

        // A stats type missing from the resolved sport entry gives an empty list. There is no
        // second fallback to the "default" sport entry for that stats type.
        return teamLeadersSportConfiguration.statsType[statsType] ?: emptyList()
    }

    override fun getComparativeStatsWidgetConfiguration(
        sportType: Sport,
        statsType: String,
    ): ComparativeStatsConfiguration.StatTypeConfiguration {
        val comparativeStatsConfiguration =
                currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
                    widgetsConfiguration as? ComparativeStatsConfiguration
                }

        val comparativeStatsDefaultSportConfiguration = ComparativeStatsConfiguration.SportConfiguration(emptyMap())

        val comparativeStatsSportConfiguration = comparativeStatsConfiguration?.sports?.get(sportType.customKey)
                ?: comparativeStatsConfiguration?.sports?.get("default")
                ?: comparativeStatsDefaultSportConfiguration

        // A stats type missing from the resolved sport entry gives a configuration with an empty
        // list, not null.
        return comparativeStatsSportConfiguration.statsType[statsType]
                ?: ComparativeStatsConfiguration.StatTypeConfiguration(emptyList())
    }

    override fun getSeasonStatsPerPeriodConfiguration(sportType: Sport): SeasonStatsPerPeriodConfiguration.SportConfiguration {
        val seasonStatsPerPeriodConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? SeasonStatsPerPeriodConfiguration
        }

        // The fallback has both lists empty.
        val seasonStatsPerPeriodDefaultSportConfiguration = SeasonStatsPerPeriodConfiguration.SportConfiguration(emptyList(), emptyList())

        return seasonStatsPerPeriodConfiguration?.sports?.get(sportType.customKey)
                ?: seasonStatsPerPeriodConfiguration?.sports?.get("default")
                ?: seasonStatsPerPeriodDefaultSportConfiguration
    }

    override fun getPlayerStatsWidgetConfiguration(sportType: Sport): PlayerStatsWidgetConfiguration.SportConfiguration {
        val playerStatsConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PlayerStatsWidgetConfiguration
        }

        // Same lookup order: sport key, then "default", then a constructed default.
        val sportsConfiguration = playerStatsConfiguration?.sports?.get(sportType.customKey)
                ?: playerStatsConfiguration?.sports?.get("default")
                ?: PlayerStatsWidgetConfiguration.SportConfiguration()

        return sportsConfiguration
    }

    override val playerPropsConfiguration:
            PlayerPropsConfiguration get() {
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PlayerPropsConfiguration
        } ?: PlayerPropsConfiguration.EMPTY
    }

    override fun getPlayerPropsSportConfiguration(sportType: Sport):
            PlayerPropsConfiguration.SportConfiguration {
        val playerPropsWidgetConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PlayerPropsConfiguration
        }

        val propsDefaultSportConfiguration = PlayerPropsConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        val propsSportConfiguration =
                playerPropsWidgetConfiguration?.sports?.get(sportType.customKey)
                        ?: playerPropsWidgetConfiguration?.sports?.get("default")
                        ?: propsDefaultSportConfiguration

        return propsSportConfiguration
    }

    override val playerGameLogStatsConfiguration:
            PlayerGameLogConfiguration get() {
        // The fallback is built with empty maps and two empty table configurations, so callers
        // never receive null.
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PlayerGameLogConfiguration
        } ?: PlayerGameLogConfiguration(
                emptyMap(),
                emptyMap(),
                StatisticsTableConfiguration(),
                StatisticsTableConfiguration()
        )
    }

    override val playerCareerWidgetConfiguration: PlayerCareerConfiguration get() {
        // The fallback is built with empty maps and two empty table configurations, so callers
        // never receive null.
        return currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? PlayerCareerConfiguration
        } ?: PlayerCareerConfiguration(
                emptyMap(),
                emptyMap(),
                StatisticsTableConfiguration(),
                StatisticsTableConfiguration()
        )
    }

    override fun getLeadersWidgetConfiguration(sportType: Sport): LeadersConfiguration.SportConfiguration {
        val leadersWidgetConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? LeadersConfiguration
        }

        val leadersDefaultSportConfiguration = LeadersConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        val sportConfiguration = leadersWidgetConfiguration?.sports?.get(sportType.customKey)
                ?: leadersWidgetConfiguration?.sports?.get("default")
                ?: leadersDefaultSportConfiguration

        return sportConfiguration
    }

    override fun getMatchUpsConfiguration(sportType: Sport): MatchUpsConfiguration.SportConfiguration {
        val matchUpsConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? MatchUpsConfiguration
        }

        val matchUpsDefaultSportConfiguration = MatchUpsConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        return matchUpsConfiguration?.sports?.get(sportType.customKey)
                ?: matchUpsConfiguration?.sports?.get("default")
                ?: matchUpsDefaultSportConfiguration
    }

    override fun getStartingLineupWidgetConfiguration(sportType: Sport):
            StartingLineupConfiguration.SportConfiguration {
        val startingLineupConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? StartingLineupConfiguration
        }

        val startingLineupDefaultSportConfiguration = StartingLineupConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        return startingLineupConfiguration?.sports?.get(sportType.customKey)
                ?: startingLineupConfiguration?.sports?.get("default")
                ?: startingLineupDefaultSportConfiguration
    }

    override fun getAtBatWidgetConfiguration(
        sportType: Sport,
    ): AtBatConfiguration.SportConfiguration {
        val atBatConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? AtBatConfiguration
        }
        val atBatDefaultSportConfiguration = AtBatConfiguration.SportConfiguration()

        // Same lookup order: sport key, then "default", then a constructed default.
        return atBatConfiguration?.sports?.get(sportType.customKey)
                ?: atBatConfiguration?.sports?.get("default")
                ?: atBatDefaultSportConfiguration
    }

    override fun getScoringSummarySportConfiguration(sportType: Sport):
            PerPeriodWidgetConfiguration.SportConfiguration {
        val scoringSummaryConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? ScoringSummaryConfiguration
        }

        // Arguments are positional, so their order must match the constructor. The empty-period
        // text is translated at call time, so it follows the current locale.
        val scoringSummaryDefaultSportConfiguration = PerPeriodWidgetConfiguration.SportConfiguration(
                true,
                false,
                null,
                null,
                translations.get(KWordTranslation.WIDGET_SCORING_SUMMARY_EMPTY_PERIOD),
                false
        )

        return scoringSummaryConfiguration?.sports?.get(sportType.customKey)
                ?: scoringSummaryConfiguration?.sports?.get("default")
                ?: scoringSummaryDefaultSportConfiguration
    }

    override fun getGameLogSportConfiguration(sportType: Sport):
            PerPeriodWidgetConfiguration.SportConfiguration {
        val gameLogConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? GameLogConfiguration
        }

        // This reuses the scoring summary empty-period translation. The sixth argument is omitted
        // here, so it takes its constructor default, unlike the scoring summary fallback that
        // passes false.
        val gameLogDefaultSportConfiguration = PerPeriodWidgetConfiguration.SportConfiguration(
                true,
                false,
                null,
                null,
                translations.get(KWordTranslation.WIDGET_SCORING_SUMMARY_EMPTY_PERIOD)
        )

        return gameLogConfiguration?.sports?.get(sportType.customKey)
                ?: gameLogConfiguration?.sports?.get("default")
                ?: gameLogDefaultSportConfiguration
    }

    override val divisionStandingsWidgetConfiguration: DivisionStandingsConfiguration get() {
        val standingsConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? DivisionStandingsConfiguration
        }

        val standingsDefaultSportConfiguration = DivisionStandingsConfiguration(emptyMap(), emptyMap(), StatisticsTableConfiguration())

        return standingsConfiguration ?: standingsDefaultSportConfiguration
    }

    override fun getScoreByPeriodSportConfiguration(sportType: Sport):
            ScoreByPeriodConfiguration.SportConfiguration {
        val scoreByPeriodConfiguration = currentConfiguration?.widgets?.firstNotNullOfOrNull { widgetsConfiguration ->
            widgetsConfiguration as? ScoreByPeriodConfiguration
        }

        // With no configuration, the widget shows a single "score" tab.
        val scoreByPeriodDefaultSportConfiguration = ScoreByPeriodConfiguration.SportConfiguration(
                listOf(ScoreByPeriodConfiguration.SportConfiguration.Tab("score"))
        )

        return scoreByPeriodConfiguration?.sports?.get(sportType.customKey)
                ?: scoreByPeriodConfiguration?.sports?.get("default")
                ?: scoreByPeriodDefaultSportConfiguration
    }

    override val sponsoredSplash: Publisher<SponsoredSplash> get() {
        return repository.sponsoredSplash
    }

    public override val legalUrls: Publisher<LegalUrlsConfiguration> get() {
        return repository.legalUrls
    }

    override val inAppPurchase: Publisher<InAppPurchaseConfiguration> get() {
        return repository.inAppPurchase
    }

    override val subscriptionPlanTiers: Map<String, Int> get() {
        val subscriptionPlans: List<SubscriptionPlan.Value>? = currentConfiguration?.inAppPurchase?.subscriptionPlans
        // Null and empty plan lists both give an empty map.
        return if (subscriptionPlans.isNullOrEmpty())
            emptyMap()
        else
            subscriptionPlans
                    .map { it.productSKU to it.productTier }
                    .toMap()
    }

    /**
     * The fallback is 30000 ms, which is 30 seconds.
     */
    override val gameStatusEventHeaderRefreshIntervalMs: Publisher<Long> get() {
        // Falls back to 30 seconds when the configuration has no interval
        val durationEventHeaderRefresh = { configuration: Configuration ->
            configuration.durations.gameStatusEventHeaderRefreshIntervalMs
                    ?: 30000L
        }

        // The interval is recomputed for every configuration the publisher emits, so a later
        // configuration update changes it.
        return configuration.map { durationEventHeaderRefresh(it) }
    }

    override val dynamicUrls: Publisher<DynamicUrlsConfiguration> get() {
        return repository.dynamicUrls
    }

    override val privacyNoticeSections: List<PrivacyNoticeSection> get() {
        // With no privacy notice configured, the list of sections is empty.
        return currentConfiguration?.privacyNotice?.sections ?: emptyList()
    }

    override val isAccountLinkingEnabled: Boolean get() {
        // With no configuration or no account section, account linking is reported disabled.
        return currentConfiguration?.account?.accountLinkingEnabled ?: false
    }

    override val localNotificationsConfiguration: LocalNotificationsConfiguration get() {
        // Absent local notification settings give a default-constructed configuration, never null.
        return currentConfiguration?.localNotifications ?: LocalNotificationsConfiguration()
    }

    override val isBetSlipEnabled: Boolean get() {
        // With no configuration or no bet slip section, bet slip is reported disabled.
        return currentConfiguration?.betSlip?.enabled ?: false
    }

    override val isBetSlipEnabledFlow: Flow<Boolean> get() {
        // Unlike `isBetSlipEnabled`, this emits again each time the configuration publisher emits,
        // instead of reading a single snapshot.
        return configuration.map { it.betSlip.enabled }.asFlow()
    }

    override val betSlipTutorialConfig: TutorialConfiguration get() {
        // Falls back to the shared empty tutorial when none is configured.
        return currentConfiguration?.betSlip?.betSlipTutorial ?: TutorialConfiguration.empty
    }

    override public val searchCategories: List<SearchCategory> get() {
        // With no search section, the categories default to a single top-results category rather
        // than an empty list.
        return currentConfiguration?.search?.categories ?: listOf(SearchCategory.TopResults())
    }

    /**
     * The CMS scoreboard query takes precedence over the league's `datacrunchId`. The result is
     * null only when both are absent.
     */
    private fun getScoreboardQuery(league: League): String? =
            league.cmsIdentifiers?.scoreboardQuery
                    ?: league.datacrunchId

    public companion object
}
