package com.zenvazo.grandpool.usecase.viewdata

/**
 * Initials and fullName describe whoever the viewer sees, not necessarily poolerId.
 */
data class GPGroupInviteViewData(
    val inviteId: Int,
    val poolerId: Int,
    val groupId: Int,
    val isAdmin: Boolean,
    val initials: String,
    val fullName: String,
    val groupName: String
)
