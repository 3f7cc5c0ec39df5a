package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.widgets.RacingStandingsWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModelListener
import org.koin.core.annotation.Single

/**
 * Singleton use case that builds the racing standings table, appending one column per round found
 * in the data.
 */
@Single
internal class RacingStandingsWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
    private val brand: Brand,
) : RacingStandingsWidgetUseCase {

    companion object {
        private const val SHOW_COMPETITORS_COUNTRY = true
    }

    override fun createStatsTableViewData(
        data: RacingStandingsResponse?,
        sportType: Sport,
        racingStandingsWidgetViewModelListener: RacingStandingsWidgetViewModelListener,
        columns: List<StatisticsTableConfiguration.Column>,
        logoType: LogoType,
        maxNumberOfRows: Int?,
        sortOptions: StatsSortOptions.Value?,
        defaultSortColumn: String?,
    ): StatsTableViewData<StatsTableItemViewData> {
        val mergedColumns = combineColumns(
            data = data,
            columns,
        )
        // Passed positionally, so the order of these arguments must match the factory signature.
        return statsTableFactory.createStatsTableViewDataWithoutConfig(
            mergedColumns,
            buildStatistics(data),
            true,
            null,
            racingStandingsWidgetViewModelListener,
            true,
            sportType = sportType,
            logoType = logoType,
            defaultSort = defaultSortColumn,
            sortOptions = sortOptions,
            maxNumberOfRows = maxNumberOfRows,
        )
    }

    private fun combineColumns(
        data: RacingStandingsResponse?,
        columns: List<StatisticsTableConfiguration.Column>,
    ): List<StatisticsTableConfiguration.Column> {
        // With no data, no columns are returned at all, including the configured ones, so the
        // table renders empty.
        return if (data != null) {
            columns + createDynamicColumns(data)
        } else {
            emptyList()
        }
    }

    private fun buildStatistics(data: RacingStandingsResponse?): List<Statistics> {
        // Standings without a driver SEO id are dropped, since that id is the row id.
        return data?.standings?.mapNotNull { standing ->
            standing.driverSeoId
                ?.let {
                    Statistics(
                        id = it,
                        stats = buildBaseValues(standing) + buildRoundValues(standing),
                    )
                }
        } ?: emptyList()
    }

    /**
     * Missing values become empty strings so every row carries all base keys.
     */
    private fun buildBaseValues(standing: RacingStandingsResponse.DriverStanding): Map<String, String> = mapOf(
        "rank" to (standing.rank?.toString() ?: ""),
        "teamSeoId" to (standing.teamSeoId ?: ""),
        "shortName" to (standing.shortName ?: ""),
        "totalPoints" to (standing.totalPoints?.toString() ?: ""),
        "number" to (standing.number?.toString() ?: ""),
    )

    private fun createDynamicColumns(response: RacingStandingsResponse): List<StatisticsTableConfiguration.Column> {
        if (response.standings.isEmpty()) {
            return emptyList()
        }

        // Round columns are taken from the first standing only, sorted ascending; rounds appearing
        // only on other drivers get no column. For rounds 2 and 1 this gives columns R1, R2 with
        // order "1" and "2".
        return response.standings
            .first()
            .eventResults
            .mapNotNull { it.round }
            .sortedBy { it }
            .map { round ->
                StatisticsTableConfiguration.Column(
                    id = round.toString(),
                    shortName = "R$round",
                    fullName = "R$round",
                    type = "Text",
                    width = 75,
                    displayType = StatisticsTableConfiguration.ColumnDisplayType.POSITION_WITH_POINTS,
                )
            }
    }

    /**
     * Keys follow "position<round>" and "points<round>", e.g. round 3 gives "position3" and
     * "points3"; results without a round are skipped. Position text is picked for the current
     * brand, and a later result with the same round overwrites the earlier one.
     */
    private fun buildRoundValues(standing: RacingStandingsResponse.DriverStanding) =
        standing.eventResults
            .filter { it.round != null }
            .fold(emptyMap<String, String>()) { map, result ->
                map + mapOf(
                    "position${result.round}" to result.localizedPosition[brand],
                    "points${result.round}" to (result.points?.toString() ?: ""),
                )
            }
}
