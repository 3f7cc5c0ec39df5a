package com.evtara.media.sdk.model.immersivefeatures

import kotlinx.serialization.Serializable

/**
 * Both durations default to null, so either key may be absent.
 */
@Serializable
data class ImmersiveLogosConfiguration(
    val duration5gViewSeconds: Int? = null,
    val duration4dReplaySeconds: Int? = null
) : java.io.Serializable
