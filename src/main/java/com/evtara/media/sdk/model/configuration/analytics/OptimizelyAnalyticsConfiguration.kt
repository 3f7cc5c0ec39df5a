package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Unlike the mParticle class, this shows no custom deserializer; enabled may be omitted and
 * defaults to false, while both keys must appear.
 */
@OverrideSerializer
@Serializable
data class OptimizelyAnalyticsConfiguration (
    val enabled: Boolean =  false,
    @Required
    val environmentKey: String = "",
    @Required
    val sdkKey : String = ""
) : java.io.Serializable
