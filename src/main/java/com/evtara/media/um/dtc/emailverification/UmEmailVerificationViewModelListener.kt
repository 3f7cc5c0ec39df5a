package com.evtara.media.um.dtc.emailverification

/**
 * Receives navigation requests from the email verification view models.
 */
interface UmEmailVerificationViewModelListener {
    fun navigateToWebUrl(url: String)
    fun proceed()
}
