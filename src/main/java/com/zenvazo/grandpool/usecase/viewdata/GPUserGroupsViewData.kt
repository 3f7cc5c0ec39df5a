package com.zenvazo.grandpool.usecase.viewdata

data class GPUserGroupsViewData(
    val groups: List<GPHomeGroupViewData> = emptyList(),
    val invites: List<GPGroupInviteViewData> = emptyList()
) {

    /**
     * True only when both lists are empty; a user with invites but no groups is not empty.
     */
    fun isEmpty(): Boolean = groups.isEmpty() && invites.isEmpty()
}
