package com.evtara.media.sdk.viewmodel.statistics.table.items

/**
 * TEXT is the fallback when no type is given.
 */
enum class StatsTableItemType {
    TEXT,
    NUMBER,
    TIME,
    ICON,
    DATE;

    companion object {
        val DEFAULT = TEXT
    }
}
