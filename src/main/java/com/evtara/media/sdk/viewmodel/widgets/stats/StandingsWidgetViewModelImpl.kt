package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Standings widget view model showing the table for the selected tab, with one resolved
 * configuration per tab.
 */
class StandingsWidgetViewModelImpl(
    private val params: WidgetParams<List<ParsedStatsWithMetadata>, StandingsWidget>,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<List<ParsedStatsWithMetadata>>,
    internalListener: WidgetsInternalListener,
    sportType: Sport,
    leagueDatacrunchId: String,
    private val selectedTabIndex: Int,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration> = statisticsTableConfigurationUseCase.resolveConfigurations(
        params.widgetItem.widget.statisticsTableConfigurations
    )
) : BaseStatsTableWidgetViewModel<List<ParsedStatsWithMetadata>, StandingsWidget>(
    type = WidgetViewModelType.STANDINGS,
    params = params,
    statsTableWidgetUseCase = statsTableWidgetUseCase,
    statisticsTableResolvedConfigurations = statisticsTableResolvedConfigurations,
    internalListener = internalListener,
    currentSelectedSectionIndex = selectedTabIndex
), StatisticsViewModelListener {

    /**
     * An out-of-range tab index falls back to an empty default configuration with no headers
     * instead of throwing, so the widget still builds with an empty table.
     */
    private val statisticsTableResolvedConfiguration =
        statisticsTableResolvedConfigurations.getOrNull(selectedTabIndex) ?: StatisticsTableResolvedConfiguration(
            statisticsTableConfiguration = StatisticsTableConfiguration(),
            resolvedColumns = emptyList()
        )

    /**
     * Snapshot of the table inputs taken at construction; the fill-width column comes from the
     * selected tab's configuration, and a fixed column width of 45 is used.
     */
    private val statsTableParams = StatsTableParams(
        data = data,
        sportType = sportType,
        statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
        listener = this,
        columnWidth = 45,
        fillWidthColumnIndex = statisticsTableResolvedConfiguration.statisticsTableConfiguration.fillWidthColumnIndex,
        leagueDatacrunchId = leagueDatacrunchId,
        sortOptions = null,
        logoType = params.logoType
    )

    /**
     * Built eagerly from statsTableParams, so the table reflects the data and tab present when
     * this instance was created.
     */
    override val statsTableViewModel: StatsTableViewModel = statsTableViewModelFactory.createStatsTableViewModel(
        statsTableWidgetUseCase = statsTableWidgetUseCase,
        statsTableParams = statsTableParams,
        hidden = shouldHideContent
    )

    /**
     * Two standings widgets show the same content only when logo type, selected tab and data state
     * all match; a tab change alone forces a refresh.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is StandingsWidgetViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false
        if (other.selectedTabIndex != selectedTabIndex) return false

        if (!dataState.haveTheSameData(other.dataState)) return false
        return true
    }
}
