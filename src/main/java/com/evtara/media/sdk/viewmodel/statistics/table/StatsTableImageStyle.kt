package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment

/**
 * Defaults to a centered 30 by 30 image when no style is given.
 */
data class StatsTableImageStyle(
    val alignment: StatsTableItemAlignment = StatsTableItemAlignment.CENTER,
    val width: Int = 30,
    val height: Int = 30
)
