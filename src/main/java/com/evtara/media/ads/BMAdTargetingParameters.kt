package com.evtara.media.ads

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each value is a state flow, so readers of these flows see the latest setting.
 */
class BMAdTargetingParameters {
    internal val lastKnownLocation = MutableStateFlow<Location?>(null)
    internal var storeUrl = MutableStateFlow<String?>(null)
    internal var smartId = MutableStateFlow<String?>(null)
    /**
     * Consent flags start granted and stay so until a setter passes false.
     */
    internal var googleAdManagerConsent = MutableStateFlow(true)
    internal var apsConsent = MutableStateFlow(true)
    internal var welredorConsent = MutableStateFlow(true)
    internal var prebidConsent = MutableStateFlow(true)
    internal var cohorts = MutableStateFlow<String?>(null)

    fun setPlayStoreUrl(url: String?) {
        storeUrl.value = url
    }

    fun setSmartId(smartId: String?) {
        this.smartId.value = smartId
    }

    fun setGoogleAdManagerConsent(consent: Boolean) {
        googleAdManagerConsent.value = consent
    }

    fun setApsConsent(consent: Boolean) {
        apsConsent.value = consent
    }

    fun setWelredorConsent(consent: Boolean) {
        welredorConsent.value = consent
    }

    fun setPrebidConsent(consent: Boolean) {
        prebidConsent.value = consent
    }

    fun setKnownLastLocation(location: Location?) {
        lastKnownLocation.value = location
    }

    /**
     * An empty list clears the value to null rather than storing an empty string; ["a","b"]
     * becomes "a,b".
     */
    fun setCohorts(cohorts: List<String>) {
        val newCohorts = cohorts.joinToString(",")
        this.cohorts.value = if (newCohorts.isEmpty()) null else newCohorts
    }
}
