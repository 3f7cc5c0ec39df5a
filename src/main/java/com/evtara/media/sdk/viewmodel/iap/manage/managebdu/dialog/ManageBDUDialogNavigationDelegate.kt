package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Combines base navigation with the dialog result callback so the controller can forward results.
 */
interface ManageBDUDialogNavigationDelegate : BaseVMDNavigationDelegate, ManageBDUDialogListener {
}
