package com.evtara.media.sdk.model.configuration.update

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Either update may be null; a configuration can hold one, both or neither.
 */
@Serializable
@OverrideSerializer
data class ApplicationUpdatesConfiguration(
    val forceUpdate: ApplicationUpdate?,
    val recommendedUpdate: ApplicationUpdate?,
) : java.io.Serializable
