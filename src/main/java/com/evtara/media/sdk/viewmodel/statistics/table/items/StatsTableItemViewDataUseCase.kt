package com.evtara.media.sdk.viewmodel.statistics.table.items

import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableTextItemParams

/**
 * Builds table cells from plain values or, for stats, from a column and its statistics.
 */
interface StatsTableItemViewDataUseCase {
    fun createTextItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData
    fun createHeaderItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData
    /**
     * Unlike text and header items, the cell content is derived from the params rather than passed
     * in.
     */
    fun createStatItem(
        params: StatsItemParams
    ): StatsTableItemViewData
}
