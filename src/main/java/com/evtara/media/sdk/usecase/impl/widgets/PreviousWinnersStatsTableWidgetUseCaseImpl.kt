package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.widgets.PreviousWinnersStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import org.koin.core.annotation.Single

/**
 * Singleton use case that turns previous-winner responses into stats table view data, one row per
 * winning year.
 */
@Single
internal class PreviousWinnersStatsTableWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
) : PreviousWinnersStatsTableWidgetUseCase {

    override fun isDataNullOrEmpty(data: List<PreviousWinnersResponse>?): Boolean = data.isNullOrEmpty()

    private fun buildStatistics(params: StatsTableParams<List<PreviousWinnersResponse>>): List<Statistics> {
        // Each row's id is the win year as text, so two entries with the same year produce
        // duplicate ids; null data yields an empty list.
        return params.data?.map { stat ->
            Statistics(
                id = stat.winYear.toString(),
                stats = stat.stats,
            )
        } ?: emptyList()
    }

    override fun createStatsTableViewData(
        params: StatsTableParams<List<PreviousWinnersResponse>>,
    ): StatsTableViewData<StatsTableItemViewData> {
        return statsTableFactory.createStatsTableViewData(
            params = params,
            statistics = buildStatistics(params),
        )
    }
}
