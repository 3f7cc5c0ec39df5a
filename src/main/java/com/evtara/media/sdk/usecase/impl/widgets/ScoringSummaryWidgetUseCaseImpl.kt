package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.constants.Colors
import com.evtara.media.sdk.factories.DeepLinkFactory
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoringSummaryWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.GamePlay
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayWithJsonObject
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPeriod
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPlay
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryWidgetUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryWidgetViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class ScoringSummaryWidgetUseCaseImpl(
    private val scoringSummaryViewModelFactory: ScoringSummaryViewModelFactory,
    private val configurationUseCase: ConfigurationUseCase,
    private val i18N: I18N,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val deepLinkFactory: DeepLinkFactory,
) : ScoringSummaryWidgetUseCase {

    override fun createItems(
        data: SealedScoringSummaryResponse?,
        widgetItem: WidgetItem<ScoringSummaryWidget>,
        collapsedPeriods: Set<String>,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        type: ScoringSummaryWidgetViewModel.Type,
        gameStatusNavigationData: GameStatusNavigationData,
        logoType: LogoType,
    ): List<ListItemViewModel> {
        // The sport configuration is chosen from the league matching the navigation data's
        // datacrunch id. An unknown league passes an empty sport type to the configuration lookup.
        val widgetConfiguration = when (type) {
            ScoringSummaryWidgetViewModel.Type.GAME_LOG -> {
                val league = findLeagueByDatacrunchId(gameStatusNavigationData.leagueDatacrunchId)
                configurationUseCase.getGameLogSportConfiguration(league?.sportType.orEmpty())
            }
            ScoringSummaryWidgetViewModel.Type.SCORING_SUMMARY -> {
                val league = findLeagueByDatacrunchId(gameStatusNavigationData.leagueDatacrunchId)
                configurationUseCase.getScoringSummarySportConfiguration(league?.sportType.orEmpty())
            }
        }

        // No data, or data without grouped plays, produces no items at all, not even period
        // titles.
        val groupedPlays = data?.groupedPlays ?: return emptyList()
        // Empty periods are filtered out after deduplication, so a period whose plays all lack ids
        // counts as empty. Such a period is hidden unless displayEmptyPeriod is set.
        val validPeriods = dedupePlays(groupedPlays)
            .filterValues { shouldDisplayPeriod(it, widgetConfiguration) }

        // Periods are emitted in the map's iteration order, with each period contributing title,
        // then empty placeholder or header and plays.
        return validPeriods.flatMap { periodEntry ->
            createPeriodItems(
                data,
                widgetItem,
                collapsedPeriods,
                listener,
                periodEntry,
                widgetConfiguration,
                internalListener,
                cancellableManager,
                onUserLocationPermissionRequested,
                type,
                gameStatusNavigationData,
                logoType,
            )
        }
    }

    /**
     * Removes plays without an id from each period and keeps a single play per id.
     */
    private fun dedupePlays(groupedPlays: Map<String, SealedScoringSummaryPeriod>) = groupedPlays.mapValues { (_, period) ->
        when (period) {
            is ScoringSummaryResponse.Period -> {
                // Plays with no optional id are removed first, so the distinctBy below sees only
                // plays that have an id. When two plays share an id, the first in the period's
                // order is kept.
                val newPlays = period.plays.filter { it.play.optionalPlayId != null }
                    // Drop conversion data that has no play id
                    .map {
                        // A play keeps its conversion data only if that data has its own play id.
                        // Otherwise the conversion data is cleared, while the play itself stays in
                        // the list.
                        val remoteGamePlayId = it.play.conversionData?.optionalPlayId
                        if (remoteGamePlayId != null) {
                            it
                        } else {
                            it.copy(play = it.play.copy(conversionData = null))
                        }
                    }
                    .distinctBy { it.play.playId }
                period.copy(plays = newPlays)
            }
            is NextGenScoringSummaryResponse.Period -> {
                // Next-gen plays use an empty id, not null, to mean "no id". They are dropped on
                // an empty id and deduplicated on the same field.
                val newPlays = period.plays.filter { it.optionalPlayId.isNotEmpty() }
                    .distinctBy(NextGenScoringSummaryResponse.Play::optionalPlayId)
                period.copy(plays = newPlays)
            }
        }
    }

    /**
     * A period is displayed if the configuration allows empty periods or if it still has plays
     * after deduplication.
     */
    private fun shouldDisplayPeriod(period: SealedScoringSummaryPeriod, widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration): Boolean {
        return widgetConfiguration.displayEmptyPeriod || period.plays.isNotEmpty()
    }

    private fun createPeriodItems(
        data: SealedScoringSummaryResponse,
        widgetItem: WidgetItem<ScoringSummaryWidget>,
        collapsedPeriods: Set<String>,
        listener: WidgetsListener,
        periodEntry: Map.Entry<String, SealedScoringSummaryPeriod>,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        type: ScoringSummaryWidgetViewModel.Type,
        gameStatusNavigationData: GameStatusNavigationData,
        logoType: LogoType,
    ): List<ListItemViewModel> {
        val periodCollapsed = collapsedPeriods.contains(periodEntry.key)
        val periodHasPlays = periodEntry.value.plays.isNotEmpty()
        // Abbreviations are computed once per period even when the period is collapsed and no
        // header is shown.
        val firstTeamAbbreviation = getFirstTeamAbbreviation(data, gameStatusNavigationData.leagueDatacrunchId)
        val secondTeamAbbreviation = getSecondTeamAbbreviation(data, gameStatusNavigationData.leagueDatacrunchId)

        val viewModels = titleItems(data, periodEntry, widgetItem, collapsedPeriods, widgetConfiguration, internalListener, logoType) +
            emptyPeriodItems(periodEntry, periodHasPlays, periodCollapsed, widgetConfiguration) +
            periodPlayItems(
                periodEntry,
                periodHasPlays,
                periodCollapsed,
                firstTeamAbbreviation,
                secondTeamAbbreviation,
                data,
                listener,
                cancellableManager,
                onUserLocationPermissionRequested,
                widgetConfiguration,
                type == ScoringSummaryWidgetViewModel.Type.GAME_LOG,
                gameStatusNavigationData,
                logoType,
            )

        // Title, empty-period, header and play items may produce the same comparableId. Only the
        // first item with a given id is kept, so the title wins over later duplicates.
        return viewModels.distinctBy { it.comparableId }
    }

    private fun titleItems(
        scoringSummaryResponse: SealedScoringSummaryResponse,
        periodEntry: Map.Entry<String, SealedScoringSummaryPeriod>,
        widgetItem: WidgetItem<ScoringSummaryWidget>,
        collapsedPeriods: Set<String>,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        internalListener: WidgetsInternalListener,
        logoType: LogoType,
    ) = listOf(scoringSummaryViewModelFactory.createTitle(
            scoringSummaryResponse,
            periodEntry.key,
            periodEntry.value,
            collapsedPeriods.contains(periodEntry.key),
            widgetConfiguration,
            ViewModelAction { internalListener.onPeriodCollapsed(widgetItem.id, periodEntry.key) },
            logoType,
        ))

    private fun emptyPeriodItems(
        periodEntry: Map.Entry<String, SealedScoringSummaryPeriod>,
        periodHasPlays: Boolean,
        periodCollapsed: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
    ): List<ListItemViewModel> {
        // The empty-period placeholder appears only for an expanded period with no plays. Such a
        // period exists only when displayEmptyPeriod let it through the filter in createItems.
        return if (!periodHasPlays && !periodCollapsed) listOf(
            scoringSummaryViewModelFactory.createEmptyPeriod(periodEntry.key, widgetConfiguration),
        ) else
            emptyList()
    }

    private fun periodPlayItems(
        periodEntry: Map.Entry<String, SealedScoringSummaryPeriod>,
        periodHasPlays: Boolean,
        periodCollapsed: Boolean,
        firstTeamAbbreviation: String,
        secondTeamAbbreviation: String,
        scoringSummaryResponse: SealedScoringSummaryResponse?,
        listener: WidgetsListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        titleInCaps: Boolean,
        gameStatusNavigationData: GameStatusNavigationData,
        logoType: LogoType,
    ): List<ListItemViewModel> {
        // A collapsed period shows only its title, which is built in titleItems regardless of the
        // collapsed state. Tapping the title toggles collapse through onPeriodCollapsed, using the
        // widget id and the period key.
        return if (periodHasPlays && !periodCollapsed) {
            val headerViewModel = scoringSummaryViewModelFactory.createHeader(
                periodEntry.key,
                i18N,
                firstTeamAbbreviation,
                secondTeamAbbreviation,
                widgetConfiguration,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
            )

            // Alternating rows use the index within the period: plays 1, 3, 5 get the dark style,
            // and their highlight strip uses the dark background so each strip matches the play
            // above it. The index restarts at 0 for every period.
            val playsViewModels = periodEntry.value.plays.flatMapIndexed { playIndex, play ->

                val teamSeoIdentifier = resolveCompetitorSeoId(scoringSummaryResponse, play)
                val playViewModel = scoringSummaryViewModelFactory.createPlay(
                    play,
                    teamSeoIdentifier,
                    gameStatusNavigationData.leagueDatacrunchId,
                    playIndex % 2 == 1,
                    widgetConfiguration,
                    titleInCaps,
                    ViewModelAction {
                        // A play without a resolved team still gets a tap action, which builds a
                        // team deep link from an empty identifier.
                        listener.navigateToDeepLink(
                            deepLinkFactory.createTeamDeepLink(
                                teamSeoIdentifier
                                    ?: "",
                            ),
                        )
                    },
                    logoType,
                )

                val highlights = when (play) {
                    is GamePlay -> play.highlights(brand)
                    is PlayWithJsonObject -> play.play.highlights(brand)
                    is NextGenScoringSummaryResponse.Play -> emptyList()
                }
                // A highlight strip follows its play only when the play has highlights. Next-gen
                // plays never have any, so they always produce a single item.
                if (highlights.isNotEmpty()) {
                    val id = when (play) {
                        is GamePlay -> play.optionalPlayId
                        is PlayWithJsonObject -> play.play.optionalPlayId
                        is NextGenScoringSummaryResponse.Play -> play.optionalPlayId
                    }
                    // The strip id is derived from the play id, so play "42" gives "highlight-42".
                    // Plays deduplicated by id therefore get unique strip ids within the period.
                    listOf(
                        playViewModel,
                        scoringSummaryViewModelFactory.createHorizontalHighlightList(
                            "highlight-$id",
                            highlights,
                            if (playIndex % 2 == 1) {
                                Colors.SCORING_SUMMARY_WIDGET_DARK_BACKGROUND
                            } else {
                                Colors.SCORING_SUMMARY_WIDGET_LIGHT_BACKGROUND
                            },
                            listener,
                            listener,
                            cancellableManager,
                            onUserLocationPermissionRequested,
                            VideoHighlightItemViewModel.CellStyle.REGULAR,
                        ),
                    )
                } else {
                    listOf(playViewModel)
                }
            }

            // The header is shown only when at least one play in the period is not a shootout
            // play. A period made entirely of shootout plays lists its plays with no column
            // header.
            if (periodEntry.value.plays.isNotEmpty() &&
                periodEntry.value.plays.any { !it.isShootout }
            ) {
                listOf(headerViewModel) + playsViewModels
            } else {
                playsViewModels
            }
        } else {
            emptyList()
        }
    }

    /**
     * Header column order follows the league. When the home team is listed second, the first
     * column is the away team. Next-gen responses give the top and bottom names directly.
     */
    private fun getFirstTeamAbbreviation(scoringSummaryResponse: SealedScoringSummaryResponse, leagueDatacrunchId: String): String =
        when (scoringSummaryResponse) {
            is ScoringSummaryResponse ->
                if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
                    (scoringSummaryResponse.away).localizedAbbreviation.get(brand)
                } else {
                    (scoringSummaryResponse.home).localizedAbbreviation.get(brand)
                }
            is NextGenScoringSummaryResponse -> scoringSummaryResponse.localizedTopShortName.get(brand)
        }

    private fun findLeagueByDatacrunchId(leagueDatacrunchId: String): TeamEntity.League? {
        return configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
    }

    private fun getSecondTeamAbbreviation(scoringSummaryResponse: SealedScoringSummaryResponse, leagueDatacrunchId: String): String =
        when (scoringSummaryResponse) {
            is ScoringSummaryResponse ->
                if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
                    scoringSummaryResponse.home.localizedAbbreviation.get(brand)
                } else {
                    scoringSummaryResponse.away.localizedAbbreviation.get(brand)
                }
            is NextGenScoringSummaryResponse -> scoringSummaryResponse.localizedBottomShortName.get(brand)
        }

    /**
     * Picks the team a play is credited to. An own goal is credited to the opposing side, so a
     * home own goal resolves to the away team's seo id. A null isHome, or a response that is not a
     * ScoringSummaryResponse, gives null, and the play's team link then falls back to an empty
     * identifier.
     */
    private fun resolveCompetitorSeoId(scoringSummaryResponse: SealedScoringSummaryResponse?, play: SealedScoringSummaryPlay): String? = when (play) {
        is GamePlay -> {
            val isHome = play.isHome
            when {
                isHome == null -> null
                else -> {
                    when (scoringSummaryResponse) {
                        is ScoringSummaryResponse -> when {
                            play.isOwnGoal == true -> if (isHome) scoringSummaryResponse.away else scoringSummaryResponse.home
                            else -> if (isHome) scoringSummaryResponse.home else scoringSummaryResponse.away
                        }
                        else -> null
                    }?.seoIdentifier
                }
            }
        }
        is PlayWithJsonObject -> resolveCompetitorSeoId(scoringSummaryResponse, play.play)
        is NextGenScoringSummaryResponse.Play -> play.competitorSeoId
    }
}
