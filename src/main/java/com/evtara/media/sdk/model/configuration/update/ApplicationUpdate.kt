package com.evtara.media.sdk.model.configuration.update

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Also implements java.io.Serializable, so instances can go through Java object serialization.
 */
@Serializable
@OverrideSerializer
data class ApplicationUpdate(
    val versionName: String,
    val updateTitle: String,
    val updateMessage: String
) : java.io.Serializable
