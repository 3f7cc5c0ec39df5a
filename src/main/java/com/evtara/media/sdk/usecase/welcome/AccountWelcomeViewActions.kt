package com.evtara.media.sdk.usecase.welcome

/**
 * Defaults are no-ops, so an unset button does nothing when tapped.
 */
data class AccountWelcomeViewActions(
    val firstButtonAction: () -> Unit = { },
    val secondButtonAction: () -> Unit = { },
    val restorePurchaseAction: suspend (() -> Unit) -> Unit = { }
)
