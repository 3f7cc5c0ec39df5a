package com.evtara.media.sdk.viewmodel.scoreboard.listitems

/**
 * Selects the content of a player row's data columns; NONE leaves a column empty.
 */
enum class DataColumnType {
    RACING_TIME,
    RACING_POINTS,
    GOLF_THRU,
    GOLF_TEE_TIME,
    GOLF_TOTAL,
    NONE
}
