package com.zenvazo.grandpool.usecase.viewdata

/**
 * Holds the invited pooler ids alongside the rows built for display.
 */
data class GPGroupInvitationsViewData(
    val invitationPoolerIds: List<Int>,
    val invitationViewData: List<GPGroupInviteViewData>
)
