package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.Stat
import com.evtara.media.sdk.model.configuration.sports.StatData
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsWidgetConfiguration
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.MutableComparativeStatDonutChartViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RankedComparativeStatDonutChartViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.statDonutChart
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
class PlayerStatsItemViewModelFactoryImpl(
    override val brand: Brand
) : PlayerStatsItemViewModelFactory() {
    override fun createTableListItems(
        data: ListWidgetItemViewModelFactory.PlayerStatsData?,
        config: PlayerStatsWidgetConfiguration.SportConfiguration,
        widget: Widget,
        listener: WidgetsListener
    ): List<ListItemViewModel> {
        // Rows keep their original index as identifier even when earlier stats are skipped, so
        // identifiers can have gaps.
        return data?.stats?.mapIndexedNotNull { index: Int, stat: Stat ->
            with(stat.statData) {
                // A stat missing either its ranking or its value is dropped entirely; both are
                // required to build a ranked row.
                val (rank, statValue) = (ranking ?: return@mapIndexedNotNull null) to (value ?: return@mapIndexedNotNull null)
                RankedComparativeStatDonutChartViewModelImpl(
                    comparableId = index.toString(),
                    statDonutChart = statDonutChart { configureDonutChart(data, this@with, this) },
                    leaderValue = leader.orEmpty(),
                    value = statValue,
                    statName = stat.name.uppercase(),
                    ranking = rank,
                    brand = brand
                )
            }
        } ?: emptyList()
    }

    /**
     * Fills the donut colour and, when possible, the ratio, which is how far the player ranks from
     * the bottom of the field.
     */
    private fun configureDonutChart(
        data: ListWidgetItemViewModelFactory.PlayerStatsData,
        statData: StatData,
        statDonutChart: MutableComparativeStatDonutChartViewModel
    ) {
        with(statData) {
            statDonutChart.firstColor = data.competitorColor
            val rank = ranking?.toFloatOrNull()
            // A zero player count is treated as missing so the ratio never divides by zero.
            val playerCount = nbPlayers?.toFloatOrNull()?.takeIf { it != 0f }
            if (rank != null && playerCount != null) {
                // Example: rank 5 of 20 players gives 1 - 5/20 = 0.75. Rank 1 fills close to the
                // whole chart. If either number fails to parse, the ratio keeps whatever default
                // the chart had.
                statDonutChart.ratio = (1 - rank / playerCount)
            }
        }
    }
}
