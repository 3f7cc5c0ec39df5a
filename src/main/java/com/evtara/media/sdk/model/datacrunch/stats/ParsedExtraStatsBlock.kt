package com.evtara.media.sdk.model.datacrunch.stats

data class ParsedExtraStatsBlock(
    val title: String,
    val rows: List<Row>,
){
    /**
     * Values stay strings, and nothing here makes every row in a block hold the same count.
     */
    data class Row(
        val title: String,
        val values: List<String>
    )
}
