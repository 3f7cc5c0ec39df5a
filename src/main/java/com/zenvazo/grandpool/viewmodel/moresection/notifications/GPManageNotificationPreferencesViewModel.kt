package com.zenvazo.grandpool.viewmodel.moresection.notifications

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow

/**
 * Screen model for notification preferences: a nav bar, one toggle per notification item, and a
 * stream of snackbar messages for failed updates.
 */
interface GPManageNotificationPreferencesViewModel : VMDLifecycleViewModel {
    val navBar: GPNavBarViewModel
    val toggles: VMDListViewModel<GPNotificationToggleViewModel<GPNotificationToggleContent>>
    val snackBar: VMDFlow<VMDSnackbarViewData>
}
