package com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * The sign-up fields are set together or left null together; the accessibility data defaults to
 * empty.
 */
data class BettingWidgetConfirmationDialogViewData(
    val title: String,
    val description: String,
    val confirm: String,
    val cancel: String,
    val footer: String,
    val dismissal: String? = null,
    val hideConfirmationCheckBox: Boolean,
    val signUpText: String? = null,
    val signUpDeeplinkUrl: String? = null,
    val signUpAccessibilityViewData: AccessibilityViewData = AccessibilityViewData()
)
