package com.evtara.media.ads.configuration

import android.content.Context
import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMAdLogger
import com.evtara.media.ads.BMAdTargetingParameters
import com.evtara.media.ads.internal.BMAdScope
import com.evtara.media.ads.internal.collectInto
import com.google.android.gms.ads.MobileAds
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus

/**
 * Prebid service configuration class
 */
class BMAdPrebidConfiguration(private val accountId:String) :
    BMAdBaseServiceConfiguration() {
    internal fun initialize(
        applicationContext: Context,
        targetingParameters: BMAdTargetingParameters
    ) {
        if (enabled) {
            // Guarded so the SDK is configured and the flows are collected at most once, even
            // across several configurations.
            if (!PrebidMobile.isSdkInitialized()) {
                PrebidMobile.checkGoogleMobileAdsCompatibility(MobileAds.getVersion().toString())
                // With test inventory on, the fixed test account is used and the supplied
                // accountId is ignored.
                PrebidMobile.setPrebidServerAccountId(if (BMAdConfigurator.testAdInventory) "1001" else accountId)
                PrebidMobile.setPrebidServerHost(Host.RUBICON)
                // Initialization is asynchronous; the result is only logged, and the steps below
                // are not held back for it.
                PrebidMobile.initializeSdk(applicationContext) { status ->
                    logInitStatus(status)
                }
                // Each collector keeps Prebid targeting in sync with the latest value for as long
                // as the scope lives.
                targetingParameters.storeUrl.collectInto(scope) { TargetingParams.setStoreUrl(it) }
                targetingParameters.lastKnownLocation.collectInto(scope) {
                    TargetingParams.setUserLatLng(
                        it?.latitude?.toFloat(),
                        it?.longitude?.toFloat()
                    )
                }
                // A null value removes the stored entry instead of leaving a stale identifier.
                targetingParameters.smartId.collectInto(scope) { smartId ->
                    if (smartId != null) {
                        TargetingParams.addExtData("smartId", smartId)
                    } else
                        TargetingParams.removeExtData("smartId");
                }
                targetingParameters.cohorts.collectInto(scope) { cohorts ->
                    if (cohorts != null) {
                        TargetingParams.addUserData("welredor", cohorts)
                    } else
                        TargetingParams.removeUserData("welredor");
                }
                // Consent follows the shared flow and defaults to true until a value arrives.
                targetingParameters.prebidConsent.collectInto(scope) { consentGiven= it }
            }
        }
    }

    private val scope = BMAdScope()

    private val slotMap = mutableMapOf<String, String>()

    /** Boolean value that tracks whether the user consent for Prebid was given.
     * @return Boolean Indicates whether consent for Prebid was given.
     */
    var consentGiven = true

    private companion object {
        private val tag = BMAdPrebidConfiguration::class.java.simpleName

        private fun logInitStatus(status: InitializationStatus) {
            when (status) {
                InitializationStatus.SUCCEEDED -> BMAdLogger.d(tag, "SDK initialized successfully!")
                InitializationStatus.SERVER_STATUS_WARNING -> BMAdLogger.e(tag, "Prebid Server status checking failed: $status\n${status.description}")
                else -> BMAdLogger.e(tag, "SDK initialization error: $status\n${status.description}")
            }
        }
    }

    /**
     * In test mode the fixed test slots are returned and any slots added through addSlots are
     * hidden.
     */
    val slots: Map<String, String>
        get() = if (BMAdConfigurator.testAdInventory) testAdSlotMap else slotMap

    /**
     * Adds a new key/value pair or merges a map into the slotMap map.
     *
     * This function merges the provided map into the existing [slotMap] map. If a key already exists in [slotMap], its value will be updated.
     * If the provided map is empty, no operation is performed.
     *
     * @param slots The map to be added to [slotMap]. It contains key/value pairs representing the slots for the DFP ad initialization.
     *
     * @return No return value.
     */
    fun addSlots(
        slots: Map<String, String>
    ) {
        slotMap.putAll(slots)
    }
}

/**
 * All three entries share the test account used by initialize when test inventory is on.
 */
private val testAdSlotMap = mutableMapOf( "banner" to "1001-sreq-test-320x50-imp-1", "mediumRectangle" to "1001-sreq-test-300x250-imp-1", "fluid" to "1001-sreq-test-300x250-imp-1")
