package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Adds navigateBack to base navigation, so controllers forward dialog results.
 */
interface BettingWidgetConfirmationDialogNavigationDelegate : BaseVMDNavigationDelegate,
    BettingWidgetConfirmationDialogListener
