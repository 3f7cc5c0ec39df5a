package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerCareerWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Widget view model for a player's per-season career stats table; sort changes go back through the
 * internal listener instead of being applied here.
 */
internal class PlayerCareerStatsTableWidgetViewModelImpl(
    override val type: WidgetViewModelType,
    private val params: WidgetParams<NextGenPlayerCareerStatsBySeasonResponse, PlayerCareerWidget>,
    sportType: Sport,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<NextGenPlayerCareerStatsBySeasonResponse>,
    leagueDatacrunchId: String,
    private val internalListener: WidgetsInternalListener,
    private val statsUseCase: StatsUseCase,
    configurationUseCase: ConfigurationUseCase,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    private val sortOptions: StatsSortOptions,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    isNextGen: Boolean,
    private val statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration = statisticsTableConfigurationUseCase.resolveConfiguration(
        if (isNextGen) configurationUseCase.playerCareerWidgetConfiguration.nextGenStatsTableConfiguration else configurationUseCase.playerCareerWidgetConfiguration.statsTableConfiguration,
        sportType,
        params.dataState.value()?.category
    )
) : BaseStatsTableWidgetViewModel<NextGenPlayerCareerStatsBySeasonResponse, PlayerCareerWidget>(
    WidgetViewModelType.PLAYER_CAREER,
    params,
    statsTableWidgetUseCase,
    listOf(statisticsTableResolvedConfiguration),
    internalListener
), StatisticsViewModelListener {

    // Index of the last row in the per-season stats
    private val lastSeasonIndex = data?.statsBySeason?.let { it.size - 1 }
    /**
     * NotSet falls back to the defaults worked out from the resolved table configuration, so the
     * table always gets a concrete sort when one can be derived.
     */
    private val resolvedSortOptions = if (sortOptions != StatsSortOptions.NotSet) sortOptions else defaultSortOptions()
    private val tableParams = StatsTableParams(
        data = data,
        sportType = sportType,
        statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
        listener = this,
        columnWidth = 45,
        fillWidthColumnIndex = null,
        leagueDatacrunchId = leagueDatacrunchId,
        sortOptions = sortOptions.takeUnless { it == StatsSortOptions.NotSet }?.toSortValue()
            ?: resolvedSortOptions.toSortValue(),
        logoType = params.logoType
    )

    /**
     * Defaults depend on the resolved configuration, which already reflects next-gen versus
     * legacy, the sport and the data category.
     */
    private fun defaultSortOptions(): StatsSortOptions {
        return statsUseCase.getDefaultSortOptions(statisticsTableResolvedConfiguration)
    }

    /**
     * Only a Value gives a sort; any other option maps to null. The last season row is carried
     * along so its best value is highlighted, e.g. 8 seasons highlight row index 7. With no data
     * the index is null and nothing is highlighted.
     */
    private fun StatsSortOptions.toSortValue(): StatsSortOptions.Value? {
        return when (this) {
            is StatsSortOptions.Value -> StatsSortOptions.Value(index, order, highlightBestValueForRowIndex = lastSeasonIndex)
            else -> null
        }
    }

    override val statsTableViewModel: StatsTableViewModel = statsTableViewModelFactory.createStatsTableViewModel(
        statsTableWidgetUseCase,
        tableParams,
        shouldHideContent
    )

    /**
     * A tap on a column reverses the current order when there is one; otherwise the column's
     * default order is used. The listener gets the new options keyed by this widget's item id.
     */
    override fun handleSortOptions(columnIndex: Int, columnIdToColumnIndex: Map<String, Int>) {
        internalListener.onSortOptionChanged(
            widgetId = params.widgetItem.id,
            sortOptions = StatsSortOptions.Value(
                index = columnIndex,
                order = statsUseCase.getReversedSortOrder(sortOptions) ?: statsUseCase.getDefaultSortOrder(columnIndex, columnIdToColumnIndex, statisticsTableResolvedConfiguration)
            )
        )
    }

    /**
     * Equality for list diffing: same logo type, same sort options and same data. A change in sort
     * options alone therefore counts as new content and rebuilds the item.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is PlayerCareerStatsTableWidgetViewModelImpl -> false
            params.logoType != other.params.logoType -> false
            other.sortOptions != sortOptions -> false
            !haveTheSameData(dataState, other.dataState) -> false
            else -> true
        }
    }
}
