package com.zenvazo.grandpool.viewmodel.rostertrade

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The screen model for a roster trade. It handles navigation results and lifecycle events.
 */
interface GPRosterTradeViewModel : VMDLifecycleViewModel, VMDNavigationResultHandler {
    val navBar: GPNavBarViewModel
    /**
     * The content is typed only as a view model, so the view has to resolve its concrete type.
     */
    val content: VMDViewModel
    /**
     * Snackbar messages are published as a flow, so they can be shown at any time.
     */
    val snackBar: VMDFlow<VMDSnackbarViewData>
    val submitButton: VMDButtonViewModel<VMDContent>
}
