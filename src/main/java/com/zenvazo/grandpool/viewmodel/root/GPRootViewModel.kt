package com.zenvazo.grandpool.viewmodel.root

import com.zenvazo.grandpool.viewmodel.navigation.GPNavigationRoute
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModel

/**
 * Root view model for the app.
 */
interface GPRootViewModel : VMDNavigationHostViewModel<GPNavigationRoute> {
    /**
     * Navigation controller that handles navigation to a specific root route.
     */
    val navigationController: GPRootNavigationController

    /**
     * The initial root route of the app.
     */
    val initialRoute: GPNavigationRoute
}
