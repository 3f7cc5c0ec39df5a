package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.usecase.widgets.PlayerCareerStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class PlayerCareerStatsTableWidgetUseCaseImpl(
    private val i18n: I18N,
    private val statsTableFactory: StatsTableFactory
) : PlayerCareerStatsTableWidgetUseCase {

    /**
     * True for a null response, a null statsBySeason or an empty one.
     */
    override fun isDataNullOrEmpty(data: NextGenPlayerCareerStatsBySeasonResponse?): Boolean =
        data?.statsBySeason.isNullOrEmpty()

    private fun buildStatsRows(params: StatsTableParams<NextGenPlayerCareerStatsBySeasonResponse>): List<Statistics> {
        val data = params.data ?: return emptyList()
        // The last season entry is always drawn bold as the total row, whatever its season value;
        // with three seasons, index 2 is bold.
        return data.statsBySeason?.mapIndexed { index, statsMap ->
            Statistics(
                id = statsMap[SEASON_KEY].orEmpty(),
                stats = statsMap.localizeTotalSeason(),
                playerId = data.playerId.toString(),
                competitorId = statsMap[COMPETITOR_ID_KEY]?.toIntOrNull(),
                statsTableTextWeight = if (index == data.statsBySeason.size - 1) StatsTableItemTextWeight.BOLD else StatsTableItemTextWeight.REGULAR
            )
        } ?: emptyList()
    }

    /**
     * Replaces the "9999" season marker with the localized total title and leaves every other
     * entry unchanged; the source map is copied, not modified.
     */
    private fun Map<String, String>.localizeTotalSeason(): Map<String, String> {
        val season = this[SEASON_KEY]
        return this.toMutableMap().apply {
            if (season == TOTAL_SEASON_VALUE) {
                this[SEASON_KEY] = i18n.get(KWordTranslation.STATS_TOTAL_ROW_TITLE)
            }
        }.toMap()
    }

    override fun createStatsTableViewData(params: StatsTableParams<NextGenPlayerCareerStatsBySeasonResponse>): StatsTableViewData<StatsTableItemViewData> =
        statsTableFactory.createStatsTableViewData(params, buildStatsRows(params))

    private companion object {
        const val SEASON_KEY = "season"

        const val COMPETITOR_ID_KEY = "competitorId"
        // Season value that marks the career total row
        const val TOTAL_SEASON_VALUE = "9999"
    }
}
