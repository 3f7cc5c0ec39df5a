package com.zenvazo.grandpool.viewmodel.group

/**
 * Group-level actions; leaving and deleting go through dialogs first rather than acting straight
 * away.
 */
public interface GPGroupViewModelActionsDelegate {
    public fun joinGroup()

    public fun showLeaveGroupDialog()

    public fun showDeleteGroupDialog()
}
