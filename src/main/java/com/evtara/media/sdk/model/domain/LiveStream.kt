package com.evtara.media.sdk.model.domain

import com.evtara.media.player.model.AxisContentId
import kotlinx.serialization.Serializable

/**
 * Represents live stream information
 */
@Serializable
data class LiveStream(
    /** Sports league */
    val league: String? = null,
    /** Unique event identifier */
    val eventId: Int? = null,
    /** Media asset identifier */
    val axisId: AxisContentId? = null,
    /** Thumbnail image URL */
    val thumbnailUrl: String? = null,
    /** Unique venue identifier */
    val venueId: Int? = null,
    /** Extra tags */
    val tags: List<String> = emptyList(),
    /** Indicates if the feed is immersive */
    private val immersive: Boolean? = null,
    /** Indicates if the feed is an ongoing live event */
    private val live: Boolean? = null
) {
    /**
     * Returns true only when [live] is explicitly set to true
     */
    fun isLive(): Boolean = live == true
}
