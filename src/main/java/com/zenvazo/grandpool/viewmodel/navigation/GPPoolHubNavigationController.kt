package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationController
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions

/**
 * Pool hub navigation also exposes every root-level action through GPRootNavigationDelegate, so
 * screens need only this one controller.
 */
interface GPPoolHubNavigationController :
        VMDNavigationController<GPPoolHubNavigationRoute>,
        GPRootNavigationDelegate {

    /**
     * Options default to null, leaving presentation to the navigation host.
     */
    fun navigateToGroup(id: Int,
                        options: VMDNavigationOptions? = null)

    fun navigateToCreateGroup(options: VMDNavigationOptions? = null)

    /**
     * Dialogs take no options; the route is always pushed with defaults.
     */
    fun navigateToDialog(dialogData: GPDialogData)

    fun navigateToDalnoRix(id: Int,
                                options: VMDNavigationOptions? = null)

}
