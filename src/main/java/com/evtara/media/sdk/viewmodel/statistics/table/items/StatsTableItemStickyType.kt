package com.evtara.media.sdk.viewmodel.statistics.table.items

/**
 * Which edges of the table a cell stays pinned to while it scrolls.
 */
enum class StatsTableItemStickyType {
    COLUMN_ROW_LEFT,
    COLUMN_ROW_RIGHT,
    COLUMN_LEFT,
    COLUMN_RIGHT,
    ROW,
    NONE
}
