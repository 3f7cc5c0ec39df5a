package com.evtara.media.sdk.http.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal data class UmApiError(
    @SerialName(value = "code") val rawCode: String? = null,
    val error: String? = null
) {
    /**
     * Transient keeps code out of serialization; it prefers rawCode, then error, then an empty
     * string.
     */
    @Transient
    val code: String = rawCode ?: error ?: ""
}
