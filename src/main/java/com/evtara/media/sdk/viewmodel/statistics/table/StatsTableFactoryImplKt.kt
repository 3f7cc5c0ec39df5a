package com.evtara.media.sdk.viewmodel.statistics.table

/**
 * Returns the first key whose value exists and is not empty. An empty string is skipped and the
 * next key is tried.
 */
internal fun List<String>.firstNonEmptyStat(allStats: Map<String, String>): String? =
    firstNotNullOfOrNull { key -> allStats[key]?.takeIf { it.isNotEmpty() } }
