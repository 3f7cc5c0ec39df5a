package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.viewmodel.statistics.ParsedStatsEntity

/**
 * Keeps the unfiltered and filtered stats next to the map built from them.
 */
data class ParsedStats(
    val rawData: List<Statistics>,
    val filteredData: List<Statistics>,
    val parsedMap : Map<String, ParsedStatsEntity>
)
