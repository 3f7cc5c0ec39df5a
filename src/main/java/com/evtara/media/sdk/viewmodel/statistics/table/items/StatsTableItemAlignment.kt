package com.evtara.media.sdk.viewmodel.statistics.table.items

/**
 * CENTER is the fallback when no alignment is given.
 */
enum class StatsTableItemAlignment {
    LEFT,
    CENTER,
    RIGHT;

    companion object {
        val DEFAULT = CENTER
    }
}
