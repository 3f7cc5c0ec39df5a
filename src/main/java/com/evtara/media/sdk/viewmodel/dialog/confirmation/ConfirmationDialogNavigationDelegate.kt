package com.evtara.media.sdk.viewmodel.dialog.confirmation

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Combines base navigation with result delivery so the host receives the dialog outcome.
 */
interface ConfirmationDialogNavigationDelegate : BaseVMDNavigationDelegate, ConfirmationDialogListener
