package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData

/**
 * Turns raw data of type T into table view data and reports whether that data counts as empty.
 */
interface StatsTableWidgetUseCase<T> {
    fun createStatsTableViewData(params: StatsTableParams<T>): StatsTableViewData<StatsTableItemViewData>

    /**
     * Must return true for null as well as for data with nothing to show.
     */
    fun isDataNullOrEmpty(data: T?): Boolean
}
