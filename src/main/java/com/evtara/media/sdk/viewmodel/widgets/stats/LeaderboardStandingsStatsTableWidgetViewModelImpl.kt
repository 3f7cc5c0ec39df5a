package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LeaderboardStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Leaderboard standings table: the resolved configuration is taken from the widget's own stats
 * table configuration and wrapped in a single-item list, so the section selector stays hidden.
 */
class LeaderboardStandingsStatsTableWidgetViewModelImpl(
    private val params: WidgetParams<LeaderboardStandingsResponse, LeaderboardStandingsWidget>,
    internalListener: WidgetsInternalListener,
    sportType: Sport,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<LeaderboardStandingsResponse>,
    leagueDatacrunchId: String,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration = statisticsTableConfigurationUseCase.resolveConfiguration(params.widgetItem.widget.statsTableConfiguration)
) : BaseStatsTableWidgetViewModel<LeaderboardStandingsResponse, LeaderboardStandingsWidget>(
    WidgetViewModelType.LEADERBOARD_STANDINGS,
    params,
    statsTableWidgetUseCase,
    listOf(statisticsTableResolvedConfiguration),
    internalListener
),
    StatisticsViewModelListener {

    /**
     * Leaderboard rows have no delimiters and no division title, so both are passed empty.
     */
    override val statsTableViewModel: StatsTableViewModel = statsTableViewModelFactory.createStatsTableViewModel(
        statsTableWidgetUseCase,
        StatsTableParams(
            data = data,
            sportType = sportType,
            statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
            listener = this,
            columnWidth = COLUMN_WIDTH,
            leagueDatacrunchId = leagueDatacrunchId,
            delimitersIndexes = emptyList(),
            title = "",
            logoType = params.logoType
        ),
        shouldHideContent
    )

    /**
     * Equality rests on logo type and data alone; sort options are not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is LeaderboardStandingsStatsTableWidgetViewModelImpl -> false
            params.logoType != other.params.logoType -> false
            else -> haveTheSameData(dataState, other.dataState)
        }
    }
}
