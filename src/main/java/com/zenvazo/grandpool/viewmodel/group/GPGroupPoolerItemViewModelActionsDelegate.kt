package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.dialog.GPDialogPoolerData

/**
 * Receives pooler item actions that need a confirmation dialog before removing a pooler.
 */
public interface GPGroupPoolerItemViewModelActionsDelegate {
    public fun showRemovePoolerDialog(poolerData: GPDialogPoolerData)
}
