package com.evtara.media.capi.di

/**
 * Qualifier names; injection sites must use these exact strings.
 */
object Component {
    const val CAPI_JSON: String = "CAPI_JSON"
    const val CAPI_HTTP_CLIENT: String = "CAPI_HTTP_CLIENT"
}
