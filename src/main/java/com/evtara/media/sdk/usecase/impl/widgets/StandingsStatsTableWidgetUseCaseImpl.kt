package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.datacrunch.stats.standings.ConfiguredParsedStatsWithMetadata
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.widgets.StandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableViewDataParams
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import org.koin.core.annotation.Single

@Single
internal class StandingsStatsTableWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory
) : StandingsStatsTableWidgetUseCase {

    /**
     * Always false, so empty or null data is still handed to table creation, which builds an empty
     * table below.
     */
    override fun isDataNullOrEmpty(data: List<ParsedStatsWithMetadata>?): Boolean = false

    private fun wrapWithConfiguration(params: StatsTableParams<List<ParsedStatsWithMetadata>>) =
        params.data.orEmpty().map {
            ConfiguredParsedStatsWithMetadata(
                statisticsTableResolvedConfiguration = params.statisticsTableResolvedConfiguration,
                parsedStatsWithMetadata = it
            )
        }

    /**
     * The table index doubles as the table id string and the table index.
     */
    private fun createViewDataParams(
        params: StatsTableParams<List<ParsedStatsWithMetadata>>
    ) = StatsTableViewDataParams(
        tableId = params.tableIndex.toString(),
        statisticsViewModelListener = params.listener,
        null,
        sportType = params.sportType,
        tableIndex = params.tableIndex,
        logoType = params.logoType
    )

    /**
     * Only the first generated table is used; when none is produced an empty table with zero
     * counts and empty parsed stats is returned instead.
     */
    override fun createStatsTableViewData(
        params: StatsTableParams<List<ParsedStatsWithMetadata>>
    ): StatsTableViewData<StatsTableItemViewData> = statsTableFactory.createStatsTableViewDataList(
        params = createViewDataParams(params),
        configurations = wrapWithConfiguration(params),
        sortOptions = emptyList()
    ).firstOrNull() ?: StatsTableViewData(
        data = emptyList(),
        statisticsTableResolvedConfiguration = params.statisticsTableResolvedConfiguration,
        parsedStats = ParsedStats(emptyList(), emptyList(), emptyMap()),
        defaultColumnWidth = 0,
        defaultRowHeight = 0,
        stickyRowHeight = 0
    )
}
