package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import com.evtara.media.sdk.usecase.widgets.PlayerGameLogStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams

import org.koin.core.annotation.Single

@Single
class PlayerGameLogStatsTableWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
    private val dateFormatterFactory: DateFormatterFactory,
) : PlayerGameLogStatsTableWidgetUseCase {

    override fun isDataNullOrEmpty(data: NextGenPlayerGameLogResponse?): Boolean {
        // True when the response is null, its stats are null, or its stats list is empty, so a
        // missing response counts as empty.
        return data?.stats.isNullOrEmpty()
    }

    /**
     * Builds one Statistics row per game-log entry, in response order; a null response yields an
     * empty list rather than failing.
     */
    private fun buildStatistics(params: StatsTableParams<NextGenPlayerGameLogResponse>): List<Statistics> = params.data?.let { data ->
        data.stats.map {
            val eventDate = it.eventDate?.let { eventDate ->
                val dateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AbbreviatedMonthWithYearAndDay)
                // Formats the start of the event day in local time without adjustment, so the
                // shown date doesn't shift with the time of day.
                val today = eventDate.dateTimeDayStart.localUnadjusted
                // A null formatted date leaves the row's eventDate null instead of dropping the
                // row.
                dateFormatter.formatNullableDate(today)
            }
            Statistics(
                id = it.id,
                stats = it.stats,
                playerId = data.player.playerId.toString(),
                competitorId = it.opponent.competitorId,
                date = eventDate
            )
        }
    } ?: listOf()

    override fun createStatsTableViewData(params: StatsTableParams<NextGenPlayerGameLogResponse>): StatsTableViewData<StatsTableItemViewData> = statsTableFactory.createStatsTableViewData(
        params = params,
        statistics = buildStatistics(params)
    )
}
