package com.evtara.media.sdk.viewmodel.player.common

import kotlinx.serialization.Serializable

/**
 * Only isLive must be given; other fields fall back to defaults.
 */
@Serializable
data class PlayerMetadata(
    val isLive: Boolean,
    val liveSeekBufferTimeMs: Int = 0,
    // 16:9
    val aspectRatio: Double = 1.7777777777777777,
)
