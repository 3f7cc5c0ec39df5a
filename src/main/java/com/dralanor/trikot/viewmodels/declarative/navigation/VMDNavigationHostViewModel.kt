package com.dralanor.trikot.viewmodels.declarative.navigation

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow

/**
 * Navigation calls on this host surface as directives on navigationFlow.
 */
interface VMDNavigationHostViewModel<ROUTE : VMDNavigationRoute> : VMDLifecycleViewModel, VMDNavigationController<ROUTE> {
    val navigationFlow: VMDFlow<VMDNavigationDirective>
}
