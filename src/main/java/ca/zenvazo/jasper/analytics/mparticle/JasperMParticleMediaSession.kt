package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.player.JasperPlayerState

data class JasperMParticleMediaSession(
    val streamType: String,
    val contentType: String,
    val contentDuration: Long,
    val mediaSessionAdObjects: String,
    val mediaSessionAdTotal: Int,
    val mediaAdTimeSpentRate: Float,
    val mediaTotalAdTimeSpent: Int,
    val mediaSessionSegmentTotal: Int,
    val mediaContentComplete: Boolean,
    val mediaContentTimeSpent: Int,
    val mediaTimeSpent: Double,
    val mediaSessionEndTime: Double,
    val mediaSessionStartTime: Double,
    val contentTitle: String,
    val contentId: String,
    val mediaSessionId: String,
    val platformId: String,
    val profileId: String? = null,
    val smartId: String? = null,
) {
    /**
     * Flattens the session into string attributes for one pulse event. Numbers use Kotlin's
     * default toString, so a Float rate of 0.5 gives "0.5" and a Double time of 12.0 gives "12.0".
     * The playhead is taken as an argument rather than stored, so each pulse reports the current
     * position.
     */
    fun toPulseAttributes(
        playerState: JasperPlayerState,
        positionInMs: Long,
        pictureInPictureActive: Boolean,
    ): Map<String, String> = listOfNotNull(
        ATTRIBUTE_PLATFORM_ID to platformId,
        ATTRIBUTE_PLAYHEAD_POSITION to positionInMs.toString(),
        ATTRIBUTE_STREAM_TYPE to streamType,
        ATTRIBUTE_CONTENT_TYPE to contentType,
        ATTRIBUTE_CONTENT_DURATION to contentDuration.toString(),
        ATTRIBUTE_MEDIA_SESSION_AD_OBJECTS to mediaSessionAdObjects,
        ATTRIBUTE_MEDIA_SESSION_AD_TOTAL to mediaSessionAdTotal.toString(),
        ATTRIBUTE_MEDIA_AD_TIME_SPENT_RATE to mediaAdTimeSpentRate.toString(),
        ATTRIBUTE_MEDIA_TOTAL_AD_TIME_SPENT to mediaTotalAdTimeSpent.toString(),
        ATTRIBUTE_MEDIA_SESSION_SEGMENT_TOTAL to mediaSessionSegmentTotal.toString(),
        ATTRIBUTE_MEDIA_TIME_SPENT to mediaTimeSpent.toString(),
        ATTRIBUTE_MEDIA_CONTENT_COMPLETE to mediaContentComplete.toString(),
        ATTRIBUTE_MEDIA_CONTENT_TIME_SPENT to mediaContentTimeSpent.toString(),
        ATTRIBUTE_MEDIA_SESSION_END_TIME to mediaSessionEndTime.toString(),
        ATTRIBUTE_MEDIA_SESSION_START_TIME to mediaSessionStartTime.toString(),
        ATTRIBUTE_CONTENT_TITLE to contentTitle,
        ATTRIBUTE_CONTENT_ID to contentId,
        ATTRIBUTE_MEDIA_SESSION_ID to mediaSessionId,
        profileId?.let { ATTRIBUTE_PROFILE_ID to it },
        smartId?.let { ATTRIBUTE_SMART_ID to it },
        ATTRIBUTE_PLAYER_STATE to playerState.toPlayerStateAttribute(pictureInPictureActive)
    ).toMap()

    /**
     * Every state maps to one label, with a "PIP " prefix while picture-in-picture is active, for
     * example PAUSED_AD in PIP gives "PIP ad pause".
     */
    private fun JasperPlayerState.toPlayerStateAttribute(pictureInPictureActive: Boolean): String =
        when (this) {
            JasperPlayerState.PAUSED ->
                if (pictureInPictureActive) "PIP pause" else "pause"

            // Buffering during content and during an ad share one label, so the pulse cannot tell
            // them apart.
            JasperPlayerState.BUFFERING, JasperPlayerState.BUFFERING_AD ->
                if (pictureInPictureActive) "PIP buffer" else "buffer"

            JasperPlayerState.PLAYING_AD ->
                if (pictureInPictureActive) "PIP ad play" else "ad play"

            JasperPlayerState.PAUSED_AD ->
                if (pictureInPictureActive) "PIP ad pause" else "ad pause"

            else ->
                if (pictureInPictureActive) "PIP play" else "play"
        }

    /**
     * These strings are the attribute keys that appear in the emitted event, so renaming one
     * changes the reported data.
     */
    companion object {
        const val EVENT_NAME_MEDIA_PULSE = "Media Session Pulse"
        const val ATTRIBUTE_PLATFORM_ID = "platform_id"
        const val ATTRIBUTE_PLAYER_STATE = "player_state"
        const val ATTRIBUTE_PLAYHEAD_POSITION = "playhead_position"
        const val ATTRIBUTE_STREAM_TYPE = "stream_type"
        const val ATTRIBUTE_CONTENT_TYPE = "content_type"
        const val ATTRIBUTE_CONTENT_DURATION = "content_duration"
        const val ATTRIBUTE_MEDIA_SESSION_AD_OBJECTS = "media_session_ad_objects"
        const val ATTRIBUTE_MEDIA_SESSION_AD_TOTAL = "media_session_ad_total"
        const val ATTRIBUTE_MEDIA_AD_TIME_SPENT_RATE = "media_ad_time_spent_rate"
        const val ATTRIBUTE_MEDIA_TOTAL_AD_TIME_SPENT = "media_total_ad_time_spent"
        const val ATTRIBUTE_MEDIA_SESSION_SEGMENT_TOTAL = "media_session_segment_total"
        const val ATTRIBUTE_MEDIA_CONTENT_COMPLETE = "media_content_complete"
        const val ATTRIBUTE_MEDIA_CONTENT_TIME_SPENT = "media_content_time_spent"
        const val ATTRIBUTE_MEDIA_SESSION_END_TIME = "media_session_end_time"
        const val ATTRIBUTE_MEDIA_SESSION_START_TIME = "media_session_start_time"
        const val ATTRIBUTE_CONTENT_TITLE = "content_title"
        const val ATTRIBUTE_CONTENT_ID = "content_id"
        const val ATTRIBUTE_MEDIA_SESSION_ID = "media_session_id"
        const val ATTRIBUTE_PROFILE_ID = "profile_id"
        const val ATTRIBUTE_SMART_ID = "smart_id"
        const val ATTRIBUTE_MEDIA_TIME_SPENT = "media_time_spent"
    }
}
