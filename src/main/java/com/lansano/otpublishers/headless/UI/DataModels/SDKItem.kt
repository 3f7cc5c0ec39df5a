package com.lansano.otpublishers.headless.UI.DataModels

/**
 * Value type; equality compares id, name, description and consentState.
 */
internal data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: ConsentState
)
