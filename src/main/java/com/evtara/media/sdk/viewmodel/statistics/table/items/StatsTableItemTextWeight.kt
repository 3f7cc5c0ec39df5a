package com.evtara.media.sdk.viewmodel.statistics.table.items

/**
 * Font weight choices for a cell's text.
 */
enum class StatsTableItemTextWeight {
    BOLD,
    REGULAR
}
