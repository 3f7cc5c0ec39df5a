package com.zenvazo.grandpool.viewmodel.moresection.rulesInfo

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow

/**
 * Screen listing the rules and info rows, with a back nav bar and a snackbar channel for errors.
 */
interface GPRulesInfoViewModel : VMDLifecycleViewModel {
    val navBar: GPNavBarViewModel
    val items: VMDListViewModel<GPRulesInfoItemViewModel>
    val snackBar: VMDFlow<VMDSnackbarViewData>

    /**
     * Called by a row when the device cannot compose an email.
     */
    fun presentEmailUnsupportedError()
}
