package com.zenvazo.grandpool.model.group

import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import kotlinx.serialization.Serializable

/**
 * Body of the answer to a group invitation.
 */
@Serializable
data class GPGroupInvitationResponse(val status: GPGroupInvitationStatus)
