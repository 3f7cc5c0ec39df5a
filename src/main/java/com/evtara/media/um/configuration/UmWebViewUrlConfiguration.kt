package com.evtara.media.um.configuration

/**
 * Each URL is optional; null means the link is not configured.
 */
data class UmWebViewUrlConfiguration(
    val zenvazoAccount: UmLocalizedText? = null,
    val termsAndConditions: UmLocalizedText? = null,
    val privacyPolicy: UmLocalizedText? = null,
)
