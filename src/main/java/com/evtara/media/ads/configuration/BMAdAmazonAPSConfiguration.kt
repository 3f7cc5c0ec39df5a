package com.evtara.media.ads.configuration

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.evtara.media.ads.BMAdConfigurator

/**
 * Amazon APS service configuration class
 */
class BMAdAmazonAPSConfiguration (internal val appId:String) : BMAdBaseServiceConfiguration() {
    /**
     * Later addSlots calls overwrite earlier values for the same key, so the last mapping wins.
     */
    private val slotMap = mutableMapOf<String, String>()

    /**
     * Exposes the live backing map as read-only, so callers see later additions without being able
     * to mutate it.
     */
    val slots: Map<String, String>
        get() = slotMap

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

    internal fun initialize(applicationContext: Context) {
        // Runs only when enabled and the SDK is not yet registered, so repeated calls are no-ops
        // and a disabled service never registers.
        if (enabled && !AdRegistration.isInitialized()) {
            AdRegistration.getInstance(appId, applicationContext)
            //set to true if you want to get the APS SDK logs
            AdRegistration.enableLogging(false)
            // Testing mode follows the global test-inventory flag, matching the Prebid
            // configuration's switch to test data.
            AdRegistration.enableTesting(BMAdConfigurator.testAdInventory)
            AdRegistration.useGeoLocation(true);
        }
    }
}
