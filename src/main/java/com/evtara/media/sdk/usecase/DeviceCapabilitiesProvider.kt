package com.evtara.media.sdk.usecase

/**
 * An interface for obtaining device specific information
 */
interface DeviceCapabilitiesProvider {

    /**
     * Returns the current device model
     */
    fun deviceModel(): String
}
