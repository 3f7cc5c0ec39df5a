package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerGameLogWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Widget view model for a player's game log table. It takes sort options but never passes a sort
 * to the table, and it reports itself to the base class as PLAYER_CAREER.
 */
internal class PlayerGameLogStatsTableWidgetViewModelImpl(
    override val type: WidgetViewModelType,
    private val params: WidgetParams<NextGenPlayerGameLogResponse, PlayerGameLogWidget>,
    internalListener: WidgetsInternalListener,
    sportType: Sport,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<NextGenPlayerGameLogResponse>,
    leagueDatacrunchId: String,
    configurationUseCase: ConfigurationUseCase,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    private val sortOptions: StatsSortOptions,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    isNextGen: Boolean,
    statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration = statisticsTableConfigurationUseCase.resolveConfiguration(
        if (isNextGen)
            configurationUseCase.playerGameLogStatsConfiguration.nextGenStatsTableConfiguration
        else
            configurationUseCase.playerGameLogStatsConfiguration.statsTableConfiguration,
        sportType,
        params.dataState.value()?.category
    )
) : BaseStatsTableWidgetViewModel<NextGenPlayerGameLogResponse, PlayerGameLogWidget>(
    WidgetViewModelType.PLAYER_CAREER,
    params,
    statsTableWidgetUseCase,
    listOf(statisticsTableResolvedConfiguration),
    internalListener
), StatisticsViewModelListener {

    /**
     * The table is built unsorted, so rows keep the order they have in the game log data.
     */
    private val tableParams = StatsTableParams(
        data = data,
        sportType = sportType,
        statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
        listener = this,
        columnWidth = 45,
        fillWidthColumnIndex = null,
        leagueDatacrunchId = leagueDatacrunchId,
        sortOptions = null,
        logoType = params.logoType
    )

    override val statsTableViewModel: StatsTableViewModel = statsTableViewModelFactory.createStatsTableViewModel(
        statsTableWidgetUseCase,
        tableParams,
        shouldHideContent
    )

    /**
     * Sort options still take part in equality even though the table ignores them, so items that
     * differ only in sort options are treated as different.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is PlayerGameLogStatsTableWidgetViewModelImpl -> false
            params.logoType != other.params.logoType -> false
            other.sortOptions != sortOptions -> false
            !haveTheSameData(dataState, other.dataState) -> false
            else -> true
        }
    }
}
