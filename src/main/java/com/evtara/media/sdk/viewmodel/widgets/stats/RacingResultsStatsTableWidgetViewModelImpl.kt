package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingResultsWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Widget view model for racing results, rendered as a single stats table resolved from the racing
 * results widget configuration for the given sport and the widget's per-sport columns.
 */
class RacingResultsStatsTableWidgetViewModelImpl(
    override val type: WidgetViewModelType,
    params: WidgetParams<RacingTournamentResponse, RacingResultsWidget>,
    internalListener: WidgetsInternalListener,
    sportType: Sport,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<RacingTournamentResponse>,
    leagueDatacrunchId: String,
    configurationUseCase: ConfigurationUseCase,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    sortOptions: StatsSortOptions,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration = statisticsTableConfigurationUseCase.resolveConfiguration(
        configurationUseCase.racingResultsWidgetConfiguration.statsTableConfiguration,
        sportType,
        params.widgetItem.widget.columnsBySport
    )
) : BaseStatsTableWidgetViewModel<RacingTournamentResponse, RacingResultsWidget>(
    type = WidgetViewModelType.RACING_RESULTS,
    params = params,
    statsTableWidgetUseCase = statsTableWidgetUseCase,
    statisticsTableResolvedConfigurations = listOf(statisticsTableResolvedConfiguration),
    internalListener = internalListener
), StatisticsViewModelListener {

    /**
     * Kept under its own name so haveTheSameContent can read the other instance's params, since
     * the constructor parameter is not a property here.
     */
    private val widgetParams: WidgetParams<RacingTournamentResponse, RacingResultsWidget> = params
    /**
     * Held only for content comparison; the table itself is built with sortOptions set to null, so
     * this value does not affect rendering.
     */
    private val sortOptions: StatsSortOptions = sortOptions
    /**
     * Built once at construction from the current data, with a fixed column width of 45 and no
     * table sort; later data changes need a new instance.
     */
    private val statsTableParams = StatsTableParams(
        data = data,
        sportType = sportType,
        statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
        listener = this,
        columnWidth = 45,
        fillWidthColumnIndex = configurationUseCase.racingResultsWidgetConfiguration.statsTableConfiguration.fillWidthColumnIndex,
        leagueDatacrunchId = leagueDatacrunchId,
        sortOptions = null,
        logoType = params.logoType
    )

    /**
     * The table is hidden when shouldHideContent is true.
     */
    override val statsTableViewModel: StatsTableViewModel = statsTableViewModelFactory.createStatsTableViewModel(
        statsTableWidgetUseCase = statsTableWidgetUseCase,
        statsTableParams = statsTableParams,
        hidden = shouldHideContent
    )

    /**
     * Content is equal only for the same concrete type with matching logo type, sort options and
     * data state; any difference makes the list treat the item as changed.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is RacingResultsStatsTableWidgetViewModelImpl) return false
        if (widgetParams.logoType != other.widgetParams.logoType) return false
        if (other.sortOptions != sortOptions) return false

        if (!dataState.haveTheSameData(other.dataState)) return false
        return true
    }
}
