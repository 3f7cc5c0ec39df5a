package com.evtara.media.sdk.model.configuration.advertisement

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Generated decoding fails when appId is absent, despite its empty default.
 */
@Serializable
@OverrideSerializer
data class AmazonWrapperAdvertisement(
    val enabled: Boolean = false,
    @Required
    val appId: String = "",
    val slots: Map<String, String> = mapOf()
) : java.io.Serializable
