package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default so that a no-argument instance can supply the fallbacks used by
 * ViafouraConfigurationOverrideSerializer.
 */
@Serializable
@OverrideSerializer
data class ViafouraConfiguration(
    val commentsEnabled: Boolean = false,
    val siteDomain: String? = null,
    val loginUrl: String? = null,
    val commentsUrl: String? = null,
): java.io.Serializable
