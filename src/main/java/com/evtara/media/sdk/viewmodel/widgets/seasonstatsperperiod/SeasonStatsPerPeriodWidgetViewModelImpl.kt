package com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod

import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonStatsPerPeriodWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.SeasonStatsPerPeriodConfiguration
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.PickerItemViewDataViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableSportsPickerViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.extensions.haveTheSameData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class SeasonStatsPerPeriodWidgetViewModelImpl(
    params: WidgetParams<SeasonStatsPerPeriodResponse, SeasonStatsPerPeriodWidget>,
    configurationUseCase: ConfigurationUseCase,
    sportType: Sport,
    leagueDatacrunchId: String,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    selectedTab: String?,
    selectedPickerItem: Map<String, String>?,
    private val seasonStatsPerPeriodViewModelFactory: SeasonStatsPerPeriodViewModelFactory,
    private val seasonStatsPerPeriodWidgetUseCase: SeasonStatsPerPeriodWidgetUseCase,
    internalListener: WidgetsInternalListener,
    configuration: SeasonStatsPerPeriodConfiguration.SportConfiguration = configurationUseCase.getSeasonStatsPerPeriodConfiguration(sportType)
) : WidgetViewModelImpl<SeasonStatsPerPeriodResponse, SeasonStatsPerPeriodWidget>(params, isContentAvailable(params.dataState, configuration)), SeasonStatsPerPeriodWidgetViewModel {

    /**
     * Constructor values are kept as properties so haveTheSameContent can compare them against
     * another instance.
     */
    private val widgetParams = params
    private val configurationUseCase = configurationUseCase
    private val selectedTab = selectedTab
    private val selectedPickerItem = selectedPickerItem

    /**
     * Read once at construction, so every team row reflects this single snapshot of the data
     * state.
     */
    private val response = dataState.value()

    // Team shown on top: the away team when the league lists the home team second, otherwise the home team
    private val awayTeam: SeasonStatsPerPeriodResponse.Team? =
        if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            response?.away
        } else {
            response?.home
        }
    private val leaders: SeasonStatsPerPeriodResponse.Team? = response?.leaders
    /**
     * Always the opposite side from awayTeam, so the top and bottom rows never show the same team.
     */
    private val homeTeam: SeasonStatsPerPeriodResponse.Team? =
        if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            response?.home
        } else {
            response?.away
        }

    /**
     * Only the first map value is used. The map sent in notifyPickerItemChanged holds a single
     * entry.
     */
    private val selectedPickerValue = selectedPickerItem?.values?.firstOrNull()

    /**
     * A picker with zero or one stat offers no choice, so it is hidden along with hidden content.
     */
    override val pickerHidden =
        configuration.stats.size <= 1 ||
            shouldHideContent
    override val picker = MutableSportsPickerViewModel(
        configuration.stats.map { PickerItemViewDataViewModel(it.value, it.title) },
        selectedPickerValue
    ) { item ->
        notifyPickerItemChanged(internalListener, this, item)
    }.apply {
        hidden = pickerHidden.just()
    }
    /**
     * widgetItem is cast to WidgetItem<Widget> because createTabs takes the general widget type.
     */
    @Suppress("UNCHECKED_CAST")
    override val tabs = widgetsViewModelFactory.createTabs(
        configuration.periods.map {
            WidgetTabsViewModel.Tab(it.value, it.title, null)
        },
        selectedTab,
        widgetItem as WidgetItem<Widget>,
        internalListener,
        shouldHideContent
    )

    override val topTeam = createTeamViewModel(awayTeam, awayTeam?.competitor)
    override val referenceTeam = createTeamViewModel(leaders, getLeaderCompetitor())
    override val bottomTeam = createTeamViewModel(
        homeTeam = homeTeam,
        homeTeam?.competitor
    )

    override val type = WidgetViewModelType.SEASON_STATS_PER_PERIOD

    /**
     * Falls back to ViewModelAction.none when there is no competitor or the configuration has no
     * team with its seoIdentifier. Tapping then does nothing.
     */
    private fun createTeamAction(competitor: Competitor?): ViewModelAction {

        return if (competitor != null) {
            val teamDetailsNavigationAction = configurationUseCase.currentConfiguration
                ?.getTeamByDatacrunchId(competitor.seoIdentifier)?.let { team ->
                    ViewModelAction {
                        widgetsListener.navigateToTeamDetails(team)
                    }
                } ?: ViewModelAction.none

            teamDetailsNavigationAction
        } else {
            ViewModelAction.none
        }
    }

    /**
     * The homeTeam parameter receives whichever team row is being built, including leaders. The
     * leader stat is passed alongside every row, so each row can be compared against the
     * reference.
     */
    private fun createTeamViewModel(
        homeTeam: SeasonStatsPerPeriodResponse.Team?,
        teamCompetitor: Competitor?
    ): SeasonStatsPerPeriodTeamViewModel {

        return seasonStatsPerPeriodViewModelFactory.createTeamViewModel(
            teamCompetitor,
            seasonStatsPerPeriodWidgetUseCase.createTeamData(homeTeam.findLeaderStat(), leaders.findLeaderStat(), teamCompetitor, getLeaderCompetitor()),
            createTeamAction(teamCompetitor),
            shouldHideContent,
            widgetParams.logoType
        )
    }

    private fun getLeaderCompetitor(): Competitor? {
        return leaders.findLeaderStat()?.leader
    }

    /**
     * Looks up the stat by the selected tab, then by the selected picker value. It yields null if
     * the team, the tab entry or the stat is missing.
     */
    private fun SeasonStatsPerPeriodResponse.Team?.findLeaderStat(): SeasonStatsPerPeriodResponse.Team.StatCategory.Stat? {
        return this?.statCategories?.get(selectedTab)?.stats?.get(selectedPickerValue)
    }

    private fun notifyPickerItemChanged(
        listener: WidgetsInternalListener,
        viewModel: SeasonStatsPerPeriodWidgetViewModelImpl,
        item: String?
    ) {
        // A null selection is ignored, so the listener never receives an empty choice.
        if (item != null) {
            // The key is fixed, so each selection replaces the previous one rather than adding to
            // the map.
            listener.onSelectedPickerItemChanged(viewModel.widgetItem.id, mapOf("SeasonStatsPerPeriod" to item))
        }
    }

    /**
     * Equal content needs the same logo type, equal data, and the same tab and picker selection. A
     * change to any of these rebuilds the item.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is SeasonStatsPerPeriodWidgetViewModelImpl) return false
        return (
            widgetParams.logoType == other.widgetParams.logoType &&
                haveTheSameData(dataState, other.dataState) &&
                other.selectedTab == selectedTab &&
                other.selectedPickerItem == selectedPickerItem
            )
    }

    companion object {
        /**
         * Runs inside the superclass constructor call, so it cannot touch instance state and lives
         * in the companion object.
         */
        private fun isContentAvailable(
            dataState: DataState<SeasonStatsPerPeriodResponse, Throwable>,
            configuration: SeasonStatsPerPeriodConfiguration.SportConfiguration
        ): Boolean {
            val response = dataState.value()
            val hasData = response?.away != null &&
                response.leaders != null &&
                response.home != null
            // Content needs at least one period and one stat. It also needs all three teams, or a
            // state that reports no data. For example, home and leaders present with away null
            // gives false unless noDataAvailable() holds.
            return configuration.periods.isNotEmpty() &&
                configuration.stats.isNotEmpty() &&
                (hasData || dataState.noDataAvailable())
        }
    }
}
