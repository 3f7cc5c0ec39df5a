package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so entries missing any key still deserialize; value falls back to
 * empty text.
 */
@Serializable
data class LeadersPlayerResponse(
    val player: Player? = null,
    val competitor: Competitor? = null,
    val value: String = "",
    val rank: Int? = null
)
