package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@OverrideSerializer
@Serializable
data class MParticleAnalyticsConfiguration(
    val enabled: Boolean = false,
    @Required
    val key: String = "",
    @Required
    val secret: String = "",
    @Required
    val dataPlanVersion: Int = -1,
    @Required
    val dataPlanId: String = "",
) : java.io.Serializable
