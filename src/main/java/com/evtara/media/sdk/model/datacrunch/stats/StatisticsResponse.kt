package com.evtara.media.sdk.model.datacrunch.stats

import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only stats is required when decoding; every other field defaults, so a payload with just stats
 * still builds. The id is computed from these fields and excluded from serialization.
 */
@Serializable
data class StatisticsResponse(
    @SerialName("id") val idInternal: String? = null,
    val stats: Map<String, String?>,
    val competitor: Map<String, String?> = emptyMap(),
    val player: Player? = null,
    val playerId: Int? = null,
    val competitorId: Int? = null,
) : java.io.Serializable {
    // Without a serialized id, one is built from the competitor and player ids
    @Transient
    val id: String = idInternal ?: "null-${competitorId}-${playerId}-${player?.playerId}"
}
