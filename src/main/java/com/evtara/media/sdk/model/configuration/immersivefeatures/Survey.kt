package com.evtara.media.sdk.model.configuration.immersivefeatures

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding is routed through SurveyOverrideSerializer; both fields stay null when absent.
 */
@OverrideSerializer
@Serializable
data class Survey(
    val url: String? = null,
    val snoozeTimeInSeconds: Int? = null
) : java.io.Serializable
