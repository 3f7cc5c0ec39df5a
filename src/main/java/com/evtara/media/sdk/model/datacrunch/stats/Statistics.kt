package com.evtara.media.sdk.model.datacrunch.stats

import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A missing competitor decodes as empty, so mergedStats then equals stats; mergedStats itself is
 * never serialized.
 */
@Serializable
data class Statistics(
    val id: String,
    val stats: Map<String, String>,
    val competitor: Map<String, String> = mapOf(),
    val player: Player? = null
) {
    // Entries in stats take precedence over those in competitor
    @Transient
    val mergedStats: Map<String, String> = competitor + stats
}
