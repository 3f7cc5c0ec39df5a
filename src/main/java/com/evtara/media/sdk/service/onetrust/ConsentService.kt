package com.evtara.media.sdk.service.onetrust

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Consent state for four categories, each held as a StateFlow that starts at true until a setter
 * changes it.
 */
interface ConsentService {

    /**
     * To indicate consent for category C0008
     */
    fun setPersonalizationConsent(consentGiven: Boolean)

    /**
     * To indicate consent for category C0009
     */
    fun setAnalyticsConsent(consentGiven: Boolean)

    /**
     * To indicate consent for category C0010
     */
    fun setAdvertisementConsent(consentGiven: Boolean)

    /**
     * To indicate consent for category C0011
     */
    fun setGeolocationConsent(consentGiven: Boolean)

    /**
     * To get current state of all categories consents.
     */
    val consentData: Flow<OneTrustCategoryConsentData>

    /**
     * To get current state of personalization consent. True if given, false if not.
     */
    val personalizationConsent: StateFlow<Boolean>

    /**
     * To get current state of analytics consent. True if given, false if not.
     */
    val analyticsConsent: StateFlow<Boolean>

    /**
     * To get current state of advertisement consent. True if given, false if not.
     */
    val advertisementConsent: StateFlow<Boolean>

    /**
     * To get current state of geolocation consent. True if given, false if not.
     */
    val geolocationConsent: StateFlow<Boolean>
}
