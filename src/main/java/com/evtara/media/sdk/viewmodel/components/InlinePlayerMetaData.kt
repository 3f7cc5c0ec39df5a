package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.player.model.AxisContentId

/**
 * What an inline player needs to load one video and authorize it.
 */
data class InlinePlayerMetaData(
    val videoId: AxisContentId,
    val isLive: Boolean,
    val inlinePlayerAuthenticationRequirement: InlinePlayerAuthenticationRequirement,
    val channelAffiliate: String?
)
