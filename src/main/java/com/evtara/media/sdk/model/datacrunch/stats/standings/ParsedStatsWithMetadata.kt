package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.ParsedExtraStatsBlock
import com.evtara.media.sdk.usecase.ParsedStats

/**
 * Delimiters and extra stats default to empty lists, so tables without group breaks or extra
 * blocks need no special handling.
 */
data class ParsedStatsWithMetadata(
    val metaData: StatsTableMetaData,
    val parsedStats: ParsedStats,
    val delimitersIndexes: List<Int> = emptyList(),
    val extraStats: List<ParsedExtraStatsBlock> = emptyList()
)
