package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel

// Hides the request type and group name of each invitation item.
internal class HideInvitationsLambda {
    /**
     * Mutates the items in place; items resolved later are not affected, so this must run on each
     * emitted list.
     */
    suspend operator fun invoke(items: List<GPGroupListInvitationViewModel>) {
        for (item in items) {
            item.requestType.hidden = true
            item.groupName.hidden = true
        }
    }
}
