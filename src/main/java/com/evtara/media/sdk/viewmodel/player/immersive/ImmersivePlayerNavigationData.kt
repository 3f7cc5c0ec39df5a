package com.evtara.media.sdk.viewmodel.player.immersive

import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, including the nullable thumbnailUrl, must always be passed; the rest
 * may be omitted.
 */
@Serializable
data class ImmersivePlayerNavigationData(
    val isLive: Boolean,
    val multiViewContentId: Int,
    val thumbnailUrl: String?,
    val venueId: Int? = null,
    val timeSliceContentId: Int? = null,
    val sportType: String? = null,
    val skipNetworkValidations: Boolean = false,
    val gameStatusNavigationData: GameStatusNavigationData,
)
