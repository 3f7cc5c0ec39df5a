package com.evtara.media.sdk.viewmodel.statistics.table.items

/**
 * How a cell renders, either as text or as an icon.
 */
enum class StatsTableItemTypeViewData {
    TEXT,
    ICON
}
