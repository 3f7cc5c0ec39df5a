package com.evtara.media.sdk.viewmodel.statistics

import korlibs.time.DateTime

/**
 * Stat values split by type and keyed by name; each map defaults to empty.
 */
data class ParsedStatsEntity(
    val integers: Map<String, Int> = emptyMap(),
    val floats: Map<String, Float> = emptyMap(),
    val dates: Map<String, DateTime> = emptyMap(),
)
