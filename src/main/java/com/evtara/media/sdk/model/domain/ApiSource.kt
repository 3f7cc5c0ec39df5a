package com.evtara.media.sdk.model.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values are the lowercase strings written and read by kotlinx.serialization, not
 * the enum names.
 */
@Serializable
enum class ApiSource {
    @SerialName("capi")
    CAPI,

    @SerialName("dapi")
    DAPI,

    @SerialName("papi")
    PAPI
}
