package com.evtara.media.sdk.model.configuration.netradar

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to disabled, empty strings and -1 for port and
 * frequency.
 */
@OverrideSerializer
@Serializable
data class NetRadarConfiguration(
    val enabled: Boolean = false,
    val licenseKey: String = "",
    val receiverUrl: String = "",
    val probeServerUrl: String = "",
    val probeServerPort: Int = -1,
    val updateFrequencySeconds: Long = -1,
)
