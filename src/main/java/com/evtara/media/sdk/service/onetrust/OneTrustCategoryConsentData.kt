package com.evtara.media.sdk.service.onetrust

/**
 * Defaults are all true, matching the initial value of each flow in the service.
 */
data class OneTrustCategoryConsentData(
    val analytics: Boolean = true,
    val geolocation: Boolean = true,
    val personalization: Boolean = true,
    val advertising: Boolean = true,
)
