package com.evtara.media.sdk.viewmodel.dialog.confirmation

import kotlinx.serialization.Serializable

/**
 * Carries the dialog's texts only; actions are wired by the view model.
 */
@Serializable
data class ConfirmationDialogNavigationData(
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val negativeButtonText: String
)
