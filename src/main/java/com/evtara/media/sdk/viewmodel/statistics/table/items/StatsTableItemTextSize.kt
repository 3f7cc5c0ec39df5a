package com.evtara.media.sdk.viewmodel.statistics.table.items

/**
 * Text size choices for a cell.
 */
enum class StatsTableItemTextSize {
    SMALL,
    DEFAULT
}
