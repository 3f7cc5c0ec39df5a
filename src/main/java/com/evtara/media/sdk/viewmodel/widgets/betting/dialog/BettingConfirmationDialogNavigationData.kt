package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoded; dialogConfiguration's type must also be
 * serializable.
 */
@Serializable
data class BettingConfirmationDialogNavigationData(
    val dialogConfiguration: BettingConfirmationDialogConfiguration,
    val continueUrl: String,
    val continuePackageName: String?,
    val clearSelectionsOnContinue: Boolean = false,
    val hideConfirmationCheckBox: Boolean = false,
    val signUpUrl: String? = null
)
