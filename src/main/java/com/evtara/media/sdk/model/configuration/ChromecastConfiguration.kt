package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization goes through a generated override serializer; both properties are required when
 * decoding.
 */
@OverrideSerializer
@Serializable
data class ChromecastConfiguration(
    val applicationId: String,
    val configurationUrlPath: String
): java.io.Serializable
