package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PreviousWinnersWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Widget view model for a list of previous winners. Its configuration is resolved without a sport
 * or category, and the table is never sorted.
 */
internal class PreviousWinnersStatsTableWidgetViewModelImpl(
    override val type: WidgetViewModelType,
    private val params: WidgetParams<List<PreviousWinnersResponse>, PreviousWinnersWidget>,
    internalListener: WidgetsInternalListener,
    sportType: Sport,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<List<PreviousWinnersResponse>>,
    leagueDatacrunchId: String,
    configurationUseCase: ConfigurationUseCase,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration = statisticsTableConfigurationUseCase.resolveConfiguration(
        configurationUseCase.previousWinnerWidgetConfiguration.statsTableConfiguration
    )
) : BaseStatsTableWidgetViewModel<List<PreviousWinnersResponse>, PreviousWinnersWidget>(
    WidgetViewModelType.PREVIOUS_WINNERS,
    params,
    statsTableWidgetUseCase,
    listOf(statisticsTableResolvedConfiguration),
    internalListener
) {

    /**
     * The fill-width column index comes straight from the unresolved previous winners
     * configuration.
     */
    private val tableParams = StatsTableParams(
        data = data,
        sportType = sportType,
        statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
        listener = this,
        columnWidth = 45,
        fillWidthColumnIndex =
        configurationUseCase.previousWinnerWidgetConfiguration.statsTableConfiguration.fillWidthColumnIndex,
        leagueDatacrunchId = leagueDatacrunchId,
        sortOptions = null,
        logoType = params.logoType
    )

    override val statsTableViewModel: StatsTableViewModel =
        statsTableViewModelFactory.createStatsTableViewModel(
            statsTableWidgetUseCase,
            tableParams,
            shouldHideContent
        )

    /**
     * Equality compares only logo type and data, since this widget has no sort options.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is PreviousWinnersStatsTableWidgetViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false
        if (!haveTheSameData(dataState, other.dataState)) return false

        return true
    }

}
