package com.evtara.media.sdk.model.viafoura

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Viafoura
 */
@Serializable
data class ViafouraBootstrap(
    val result: Result
){
    /**
     * Wraps the settings object nested under the payload's result key.
     */
    @Serializable
    data class Result(
        val settings: Settings
    )

    /**
     * Only site_uuid is mapped; decoding fails if the key is absent, since siteUUID has no
     * default.
     */
    @Serializable
    data class Settings(
        @SerialName("site_uuid")
        val siteUUID: String
    )

}
