package com.evtara.media.sdk.model.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * A missing width or height deserializes as -1 instead of failing.
 */
@Serializable
data class AdSize(
    val width: Int = -1,
    val height: Int = -1
):java.io.Serializable
