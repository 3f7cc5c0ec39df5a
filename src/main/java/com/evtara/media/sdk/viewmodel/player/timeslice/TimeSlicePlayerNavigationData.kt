package com.evtara.media.sdk.viewmodel.player.timeslice

import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import kotlinx.serialization.Serializable

/**
 * Serialized as a navigation argument; fields with defaults may be left out of the encoded form
 * and take their default when decoded.
 */
@Serializable
data class TimeSlicePlayerNavigationData(
    val isLive: Boolean,
    val timeSliceContentId: Int,
    val thumbnailUrl: String?,
    val multiViewContentId: Int? = null,
    val liveSeekBufferTimeMs: Int = 0,
    val sportType: String? = null,
    val venueId: Int? = null,
    val skipNetworkValidations: Boolean = false,
    val gameStatusNavigationData: GameStatusNavigationData,
)
