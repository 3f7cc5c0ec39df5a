package com.evtara.media.sdk.usecase.iap

/**
 * All texts for one dialog, including the message shown on error.
 */
data class ManageBDUDialogViewData(
    val title: String,
    val description: String,
    val cancelString: String,
    val continueText: String,
    val error: String
)
