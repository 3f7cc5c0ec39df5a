package com.evtara.media.sdk.bootstrap

/**
 * Keys naming shared components, each equal to its own constant name.
 */
public object Component {
    public const val JSON_CONFIG: String = "JSON_CONFIG"
    public const val PUBLISHER_CONNECTIVITY_STATE: String = "PUBLISHER_CONNECTIVITY_STATE"
    public const val PUBLISHER_TELEPHONY_STATE: String = "PUBLISHER_TELEPHONY_STATE"
    public const val USER_MANAGEMENT: String = "USER_MANAGEMENT"
    public const val NEXT_GEN_STATS: String = "NEXT_GEN_STATS"
    public const val CAPI: String = "CAPI"
    public const val DAPI: String = "DAPI"
    public const val SAPI: String = "SAPI"
}
