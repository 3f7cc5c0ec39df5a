package com.evtara.media.sdk.model.domain

/**
 * Represents the state of the telephony service of the device.
 */
enum class TelephonyState {
    MOBILE_2G,

    MOBILE_3G,

    MOBILE_4G,

    MOBILE_5G,

    /**
     * Fallback when the network generation matches none of the listed values.
     */
    UNKNOWN,
}
