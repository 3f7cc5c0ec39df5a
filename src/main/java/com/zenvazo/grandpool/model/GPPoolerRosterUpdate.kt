package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key is "id"; a missing roster decodes as an empty list.
 */
@Serializable
data class GPPoolerRosterUpdate(
    @SerialName("id") val poolerId: Int,
    val roster: List<Pooler.PerformerByCategory> = emptyList()
)
