package com.zenvazo.grandpool.viewmodel.poolhub

import com.zenvazo.grandpool.viewmodel.common.GPNavStackItem
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRoute
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModel

/**
 * Contract for one pool hub tab: its own navigation stack, title and snackbar stream.
 */
public interface GPPoolHubTabViewModel : VMDLifecycleViewModel, GPNavStackItem,
    VMDNavigationHostViewModel<GPPoolHubNavigationRoute>, GPPoolHubNavigationDelegate {
    public val navigationController: GPPoolHubNavigationController
    public val title: VMDTextViewModel

    public fun getSnackBar(): VMDFlow<VMDSnackbarViewData>

    /**
     * Called the first time the tab is shown.
     */
    public fun onTabSelectedFirst()

    /**
     * Called when the tab is shown again after another tab was selected.
     */
    public fun onTabSelectedSubsequent()

    /**
     * Called when the user selects the tab that is already active.
     */
    public fun onTabReselected()
}
