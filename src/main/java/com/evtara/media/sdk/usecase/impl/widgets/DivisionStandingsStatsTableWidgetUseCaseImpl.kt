package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.widgets.DivisionStandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import org.koin.core.annotation.Single

@Single
internal class DivisionStandingsStatsTableWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
    private val brand: Brand
) : DivisionStandingsStatsTableWidgetUseCase {
    /**
     * Null data, null competitorStats or an empty list all count as no data.
     */
    override fun isDataNullOrEmpty(data: DivisionStandingsResponse?) =
        data?.competitorStats?.isEmpty() ?: true

    private fun buildStatistics(params: StatsTableParams<DivisionStandingsResponse>): List<Statistics> {
        val sequenceColumnIds = params.statisticsTableResolvedConfiguration.resolvedColumns.filter { column ->
            column.autoSequence
        }.map { column -> column.id }

        return params.data?.competitorStats?.mapIndexed { index, competitor ->

            val id = competitor.competitor.id ?: ""

            // Auto-sequence columns get the 1-based row position, so the third competitor shows
            // "3" in each such column; the order follows competitorStats as received.
            val sequenceColumnStats: Map<String, String> = sequenceColumnIds.associateWith { (index + 1).toString() }

            // Map addition lets the sequence values replace any stat with the same column id.
            val statistics =
                competitor.stats + sequenceColumnStats

            val seoIdentifier = competitor.competitor.seoIdentifier
            // The short name is picked per brand and may be null when that brand has no
            // abbreviation.
            val shortName = competitor.competitor.localizedAbbreviation[brand]
            Statistics(
                id = id,
                teamSeoIdentifier = seoIdentifier,
                teamShortName = shortName,
                stats = statistics,
            )
        } ?: emptyList()
    }

    override fun createStatsTableViewData(
        params: StatsTableParams<DivisionStandingsResponse>
    ): StatsTableViewData<StatsTableItemViewData> {
        return statsTableFactory.createStatsTableViewData(
            params = params,
            statistics = buildStatistics(params)
        )
    }
}
