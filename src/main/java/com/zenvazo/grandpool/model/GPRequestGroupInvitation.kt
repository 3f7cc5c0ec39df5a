package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case; origin keeps its own property name as key.
 */
@Serializable
data class GPRequestGroupInvitation(
    @SerialName("pooler_id")
    val poolerId: Int,
    @SerialName("group_id")
    val groupId: Int,
    val origin: GPGroupInvitationOrigin,
    @SerialName("pooler_requested")
    val poolerRequested: Boolean
)
