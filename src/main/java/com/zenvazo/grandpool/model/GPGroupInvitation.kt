package com.zenvazo.grandpool.model

import com.zenvazo.grandpool.model.group.GPGroup
import kotlinx.serialization.Serializable

/**
 * All five fields lack defaults, so decoding fails if any key is missing.
 */
@Serializable
data class GPGroupInvitation(
    val id: Int,
    val origin: GPGroupInvitationOrigin,
    val status: GPGroupInvitationStatus,
    val pooler: Pooler,
    val group: GPGroup
)
