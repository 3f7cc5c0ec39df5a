@file:JvmName("GPGroupInviteViewDataKt")

package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.getFullName
import com.zenvazo.grandpool.model.getInitials

// When the viewer administers the group, the invited pooler is shown; otherwise the group's admin.
fun List<GPGroupInvitation>.mapInvitationToViewData(poolerId: Int): List<GPGroupInviteViewData> = map { invitation ->
    val isAdmin = invitation.group.admin.id == poolerId
    // poolerId here is the viewer's id, not the invited pooler's; isAdmin is true only when the
    // viewer administers the invitation's group. An empty list maps to an empty list.
    GPGroupInviteViewData(
        inviteId = invitation.id,
        poolerId = poolerId,
        groupId = invitation.group.id,
        isAdmin = isAdmin,
        initials = (if (isAdmin) invitation.pooler else invitation.group.admin).getInitials(),
        fullName = (if (isAdmin) invitation.pooler else invitation.group.admin).getFullName(),
        groupName = invitation.group.name
    )
}
