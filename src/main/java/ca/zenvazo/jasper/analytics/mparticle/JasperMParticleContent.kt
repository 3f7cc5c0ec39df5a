package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.telemetry.dispatchers.JasperAdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone
import ca.zenvazo.jasper.telemetry.listeners.JasperMParticleStreamType

/**
 * Snapshot of the playing content used to build mParticle attribute maps. Every value ends up as a
 * string in the maps it produces.
 */
data class JasperMParticleContent(
    val authenticationRequired: Boolean,
    val authenticationResource: String,
    val contentId: String,
    val contentRevShare: String,
    val contentDefaultLanguage: String,
    val contentGenres: String,
    val contentType: String,
    val contentOwner: String,
    val contentTitle: String,
    val destinationCode: String?,
    val durationInMs: Long,
    val playbackLanguage: String,
    val showName: String,
    val episodeName: String,
    val episodeNumber: Int,
    val seasonNumber: Int,
    val mediaId: String,
    val mediaName: String,
    val mediaType: String,
    val streamType: JasperMParticleStreamType,
    val initialResolution: String,
    val isPlayedFromDownload: Boolean,
    val streamFormat: String,
) {

    /**
     * Builds the flat string map sent at media session start. Nullable shelf and session values
     * become empty strings, so those keys are always present. The vertical and horizontal
     * positions are the exception: listOfNotNull drops them when null, so the keys are absent
     * rather than empty. toMap keeps the last pair for a repeated key, so adding a key that
     * duplicates an earlier one silently replaces it. Numbers and booleans are sent as their
     * toString form, for example a duration of 90000 becomes "90000" and false becomes "false".
     */
    fun toMediaSessionStartAttributes(
        platformStreamType: String,
        platformSpecificPlayerName: String,
        mediaSessionPlayType: String,
        page: String = "",
        multiplexSessionId: String?,
        shelfTrackData: JasperShelfTrackData = JasperShelfTrackData(),
    ): Map<String, String> = listOfNotNull(
        ATTRIBUTE_CONTENT_OWNER to contentOwner,
        ATTRIBUTE_CONTENT_DESTINATION_CODE to destinationCode.orEmpty(),
        ATTRIBUTE_CONTENT_REVSHARE to contentRevShare,
        ATTRIBUTE_DURATION to durationInMs.toString(),
        ATTRIBUTE_CONTENT_DEFAULT_LANGUAGE to contentDefaultLanguage,
        ATTRIBUTE_PLAYBACK_LANGUAGE to playbackLanguage,
        ATTRIBUTE_CONTENT_GENRE to contentGenres,
        ATTRIBUTE_CONTENT_SHOW to showName,
        ATTRIBUTE_CONTENT_EPISODE_NAME to episodeName,
        ATTRIBUTE_CONTENT_EPISODE to episodeNumber.toString(),
        ATTRIBUTE_CONTENT_SEASON to seasonNumber.toString(),
        ATTRIBUTE_CONTENT_ASSET_TYPE to contentType,
        ATTRIBUTE_MEDIA_TYPE to mediaType,
        ATTRIBUTE_CONTENT_MEDIA_ID to mediaId,
        ATTRIBUTE_CONTENT_ID to contentId,
        ATTRIBUTE_MEDIA_NAME to mediaName,
        ATTRIBUTE_PLAYER_INITIAL_RESOLUTION to initialResolution,
        ATTRIBUTE_MEDIA_SESSION_STREAM_FORMAT to streamFormat,
        ATTRIBUTE_MEDIA_SESSION_STREAM_TYPE to platformStreamType,
        ATTRIBUTE_PLAYER_NAME to platformSpecificPlayerName,
        ATTRIBUTE_PLAYER_PAGE to page,
        ATTRIBUTE_MULTIPLEX_SESSION_ID to multiplexSessionId.orEmpty(),
        ATTRIBUTE_CONTENT_NETWORK to "",
        ATTRIBUTE_MEDIA_SESSION_PLAY_TYPE to mediaSessionPlayType,
        ATTRIBUTE_IS_PLAYED_FROM_DOWNLOAD to isPlayedFromDownload.toString(),
        ATTRIBUTE_AUTHENTICATION_REQUIRED to authenticationRequired.toString(),
        ATTRIBUTE_AUTHENTICATION_RESOURCE to authenticationResource,
        ATTRIBUTE_SHELF_NAME_OF_PARENT_PAGE to shelfTrackData.parentPageName.orEmpty(),
        ATTRIBUTE_SHELF_COLLECTION_NAME to shelfTrackData.collectionName.orEmpty(),
        ATTRIBUTE_SHELF_PAPI_ID to shelfTrackData.shelfPAPIId.orEmpty(),
        ATTRIBUTE_SHELF_ID to shelfTrackData.shelfId.orEmpty(),
        shelfTrackData.verticalPosition?.let { ATTRIBUTE_POSITION_VERTICAL to it },
        shelfTrackData.horizontalPosition?.let { ATTRIBUTE_POSITION_HORIZONTAL to it }
    ).toMap()

    companion object {
        // event names
        const val EVENT_NAME_RECOMMENDATION_DISPLAYED = "reco_displayed"
        // Event names are sent verbatim, including spaces and case.
        const val EVENT_NAME_KEEP_ALIVE_SESSION = "Keep Alive Session"
        const val EVENT_NAME_PLAYHEAD_MILESTONE = "Playhead Milestone"
        const val EVENT_NAME_PLAYER_CONTROL_CHANGE = "Player Control Change"

        // attribute keys
        const val ATTRIBUTE_PLATFORM_ID = "platform_id"
        const val ATTRIBUTE_SMART_ID = "smart_id"
        const val ATTRIBUTE_MEDIA_ID = "media_id"
        const val ATTRIBUTE_MEDIA_NAME = "media_name"
        const val ATTRIBUTE_CONTENT_OWNER = "content_owner"
        const val ATTRIBUTE_CONTENT_DESTINATION_CODE = "content_destination_code"
        const val ATTRIBUTE_CONTENT_REVSHARE = "content_revshare"
        const val ATTRIBUTE_DURATION = "duration"
        const val ATTRIBUTE_CONTENT_DEFAULT_LANGUAGE = "content_default_language"
        const val ATTRIBUTE_PLAYBACK_LANGUAGE = "playback_language"
        const val ATTRIBUTE_CONTENT_GENRE = "content_genre"
        const val ATTRIBUTE_CONTENT_SHOW = "content_show"
        const val ATTRIBUTE_CONTENT_EPISODE_NAME = "content_episode_name"
        const val ATTRIBUTE_CONTENT_EPISODE = "content_episode"
        const val ATTRIBUTE_CONTENT_SEASON = "content_season"
        const val ATTRIBUTE_CONTENT_ASSET_TYPE = "content_asset_type"
        const val ATTRIBUTE_MEDIA_TYPE = "media_type"
        const val ATTRIBUTE_CONTENT_MEDIA_ID = "content_media_id"
        const val ATTRIBUTE_CONTENT_ID = "content_id"
        const val ATTRIBUTE_PLAYER_INITIAL_RESOLUTION = "player_initial_resolution"
        const val ATTRIBUTE_MEDIA_SESSION_STREAM_FORMAT = "media_session_stream_format"
        const val ATTRIBUTE_MEDIA_SESSION_STREAM_TYPE = "media_session_stream_type"
        const val ATTRIBUTE_PLAYER_NAME = "player_name"
        const val ATTRIBUTE_PLAYER_PAGE = "player_page"
        const val ATTRIBUTE_MULTIPLEX_SESSION_ID = "multiplex_session_id"
        const val ATTRIBUTE_CONTENT_NETWORK = "content_network"
        const val ATTRIBUTE_MEDIA_SESSION_PLAY_TYPE = "media_session_play_type"
        const val ATTRIBUTE_PLAYHEAD_POSITION = "playhead_position"
        const val ATTRIBUTE_MILESTONE = "milestone"
        const val ATTRIBUTE_MEDIA_SESSION_ID = "media_session_id"
        const val ATTRIBUTE_IS_PLAYED_FROM_DOWNLOAD = "is_played_from_download"
        const val ATTRIBUTE_CONTROL_CHANGE_STREAM_TYPE = "stream_type"
        const val ATTRIBUTE_CONTROL_CHANGE_CONTROL = "control"
        const val ATTRIBUTE_CONTROL_CHANGE_VALUE = "value"
        const val ATTRIBUTE_AUTHENTICATION_REQUIRED = "authentication_required"
        const val ATTRIBUTE_AUTHENTICATION_RESOURCE = "authentication_resource"
        // Same string as ATTRIBUTE_CONTENT_ID, so both constants write to one map key and the
        // later writer wins.
        const val ATTRIBUTE_CONTROL_CHANGE_CONTENT_ID = "content_id"
        const val ATTRIBUTE_CONTROL_CHANGE_CONTENT_DURATION = "content_duration"
        const val ATTRIBUTE_CONTROL_CHANGE_CONTENT_TYPE = "content_type"
        const val ATTRIBUTE_CONTROL_CHANGE_CONTENT_TITLE = "content_title"
        const val ATTRIBUTE_RECOMMENDATION_DISPLAYED_MEDIA_ID = "reco_displayed_media_id"
        const val ATTRIBUTE_RECOMMENDATION_DISPLAYED_FEATURE = "reco_displayed_feature"
        const val ATTRIBUTE_RECOMMENDATION_DISPLAYED_CONTENT_TITLE = "reco_displayed_content_title"
        const val ATTRIBUTE_RECOMMENDATION_DISPLAYED_CONTENT_ID = "reco_displayed_content_id"
        const val ATTRIBUTE_RECOMMENDATION_DISPLAYED_ATTEMPT = "reco_displayed_attempt"
        const val ATTRIBUTE_RECOMMENDATION_LAST_CONTENT_TITLE = "last_content_title"
        const val ATTRIBUTE_RECOMMENDATION_LAST_CONTENT_ID = "last_content_id"
        const val ATTRIBUTE_RECOMMENDATION_LAST_MEDIA_ID = "last_media_id"
        const val ATTRIBUTE_SHELF_NAME_OF_PARENT_PAGE = "shelf_name_of_parent_page"
        const val ATTRIBUTE_SHELF_COLLECTION_NAME = "shelf_collection_name"
        const val ATTRIBUTE_SHELF_PAPI_ID = "shelf_PAPI_id"
        const val ATTRIBUTE_SHELF_ID = "shelf_id"
        const val ATTRIBUTE_SHELF_NAME = "shelf_name"
        const val ATTRIBUTE_POSITION_VERTICAL = "position_vertical"
        const val ATTRIBUTE_POSITION_HORIZONTAL = "position_horizontal"
        const val ATTRIBUTE_PROFILE_ID = "profile_id"

        // control change values
        const val CONTROL_CHANGE_FULLSCREEN = "fullscreen"
        const val CONTROL_CHANGE_CLOSED_CAPTIONS = "closed captions"
        const val CONTROL_CHANGE_AUDIO_TRACK = "audio track change"
        const val CONTROL_CHANGE_SKIP_INTRO_VALUE = "skip intro"
        const val CONTROL_CHANGE_SKIP_RECAP_VALUE = "skip recap"
        const val CONTROL_CHANGE_RECOMMENDATION_EXIT = "exit"
        const val CONTROL_CHANGE_RECOMMENDATION_BACK = "back to original title"
        const val CONTROL_CHANGE_MUTE = "mute"

        // Shared shape for control change events: control name, value string and session id.
        // Callers pass booleans as "true" or "false".
        private fun buildControlChangeAttributes(
            sessionId: String,
            control: String,
            value: String,
        ): Map<String, String> = mapOf(
            ATTRIBUTE_CONTROL_CHANGE_CONTROL to control,
            ATTRIBUTE_CONTROL_CHANGE_VALUE to value,
            ATTRIBUTE_MEDIA_SESSION_ID to sessionId,
        )

        // Only the break id is sent for ad events that carry no per-ad id.
        fun getAdDefaultAttributes(adBreakId: String): Map<String, String> = mapOf(
            "ad_break_id" to adBreakId
        )

        // Sends the finished ad's id under "ad_content_id" together with its break id.
        fun getAdEndedAttributes(adId: String, adBreakId: String): Map<String, String> = mapOf(
            "ad_content_id" to adId,
            "ad_break_id" to adBreakId,
        )

        // Shelf fields follow the same rule as session start, with one addition. shelfName is
        // included only when non-null, while the other shelf ids fall back to empty strings. The
        // milestone is reported as its threshold percentage, not as a position. The playhead
        // position is a separate value in milliseconds.
        fun getMilestoneReachedAttributes(
            milestone: JasperMilestone,
            sessionId: String,
            positionInMs: Long,
            contentId: String,
            mediaId: String,
            playbackLanguage: String,
            shelfTrackData: JasperShelfTrackData,
        ): Map<String, String> = listOfNotNull(
            ATTRIBUTE_PLAYHEAD_POSITION to positionInMs.toString(),
            ATTRIBUTE_MEDIA_SESSION_ID to sessionId,
            ATTRIBUTE_MILESTONE to milestone.threshold.percentageValue.toString(),
            ATTRIBUTE_CONTENT_ID to contentId,
            ATTRIBUTE_MEDIA_ID to mediaId,
            ATTRIBUTE_PLAYBACK_LANGUAGE to playbackLanguage,
            ATTRIBUTE_SHELF_NAME_OF_PARENT_PAGE to shelfTrackData.parentPageName.orEmpty(),
            ATTRIBUTE_SHELF_COLLECTION_NAME to shelfTrackData.collectionName.orEmpty(),
            ATTRIBUTE_SHELF_PAPI_ID to shelfTrackData.shelfPAPIId.orEmpty(),
            ATTRIBUTE_SHELF_ID to shelfTrackData.shelfId.orEmpty(),
            shelfTrackData.shelfName?.let { ATTRIBUTE_SHELF_NAME to it },
            shelfTrackData.verticalPosition?.let { ATTRIBUTE_POSITION_VERTICAL to it },
            shelfTrackData.horizontalPosition?.let { ATTRIBUTE_POSITION_HORIZONTAL to it },
        ).toMap()

        // A keep-alive carries only the session id and the current playhead position in
        // milliseconds.
        fun getKeepAliveAttributes(sessionId: String, positionInMs: Long): Map<String, String> = mapOf(
            ATTRIBUTE_MEDIA_SESSION_ID to sessionId,
            ATTRIBUTE_PLAYHEAD_POSITION to positionInMs.toString(),
        )

        // The segment duration is truncated to whole milliseconds, so 1.9999 ms is sent as "1".
        // The playhead position is passed through in milliseconds as given.
        fun getSegmentCompletedAttributes(
            segment: JasperAdSegment,
            positionInMs: Long,
        ): Map<String, String> = mapOf(
            ATTRIBUTE_PLAYHEAD_POSITION to positionInMs.toString(),
            "segment_index" to segment.index.toString(),
            "segment_duration" to segment.totalDuration.inWholeMilliseconds.toString()
        )

        // The value records the new fullscreen state as "true" or "false".
        fun getFullscreenControlChangeAttributes(sessionId: String, value: Boolean): Map<String, String> = buildControlChangeAttributes(
            sessionId = sessionId,
            control = CONTROL_CHANGE_FULLSCREEN,
            value = value.toString(),
        )

        // The value records whether closed captions are now on, as "true" or "false".
        fun getClosedCaptionControlChangeAttributes(sessionId: String, value: Boolean): Map<String, String> = buildControlChangeAttributes(
            sessionId = sessionId,
            control = CONTROL_CHANGE_CLOSED_CAPTIONS,
            value = value.toString(),
        )

        // An audio track change has no on or off state, so the value is always "true".
        fun getAudioTrackControlChangeAttributes(sessionId: String): Map<String, String> = buildControlChangeAttributes(
            sessionId = sessionId,
            control = CONTROL_CHANGE_AUDIO_TRACK,
            value = true.toString(),
        )

        // The when is exhaustive over JasperBreak.Type with no else branch. Adding a new break
        // type stops this from compiling until it is mapped to a control value. The value is
        // always "true".
        fun getSkipBreakControlChangeAttributes(sessionId: String, breakType: JasperBreak.Type): Map<String, String> = buildControlChangeAttributes(
            sessionId = sessionId,
            control = when (breakType) {
                JasperBreak.Type.INTRO -> CONTROL_CHANGE_SKIP_INTRO_VALUE
                JasperBreak.Type.RECAP -> CONTROL_CHANGE_SKIP_RECAP_VALUE
            },
            value = true.toString(),
        )

        fun getPlayAttributes(playType: String): Map<String, String> = mapOf(
            "play_type" to playType,
        )

        // The action string becomes the control name itself. Callers are expected to pass one of
        // the CONTROL_CHANGE_RECOMMENDATION_* values. The value is fixed to "true".
        fun getRecommendationControlChangeAttributes(sessionId: String, action: String): Map<String, String> = buildControlChangeAttributes(
            sessionId = sessionId,
            control = action,
            value = true.toString(),
        )

        // The value records whether playback is now muted, as "true" or "false".
        fun getMuteControlChangeAttributes(sessionId: String, value: Boolean): Map<String, String> = buildControlChangeAttributes(
            sessionId = sessionId,
            control = CONTROL_CHANGE_MUTE,
            value = value.toString(),
        )

        // Combines the recommended item with the currently playing item, which goes under the
        // last_* keys. A null shelf PAPI id becomes an empty string. Title, content id and
        // position are added last through withDefaultRecommendationAttributes.
        fun getRecommendationDisplayedAttributes(
            recommendationFeaturePlacement: String,
            recommendationContentTitle: String,
            recommendationContentId: String,
            recommendationMediaId: String,
            recommendationPosition: Int,
            currentlyPlayingContentTitle: String,
            currentlyPlayingContentId: String,
            currentlyPlayingMediaId: String,
            playbackLanguage: String,
            shelfPAPIId: String?,
        ): Map<String, String> = mapOf(
            ATTRIBUTE_RECOMMENDATION_DISPLAYED_FEATURE to recommendationFeaturePlacement,
            ATTRIBUTE_RECOMMENDATION_DISPLAYED_MEDIA_ID to recommendationMediaId,
            ATTRIBUTE_RECOMMENDATION_LAST_CONTENT_TITLE to currentlyPlayingContentTitle,
            ATTRIBUTE_RECOMMENDATION_LAST_CONTENT_ID to currentlyPlayingContentId,
            ATTRIBUTE_RECOMMENDATION_LAST_MEDIA_ID to currentlyPlayingMediaId,
            ATTRIBUTE_PLAYBACK_LANGUAGE to playbackLanguage,
            ATTRIBUTE_SHELF_PAPI_ID to shelfPAPIId.orEmpty(),
        ).withDefaultRecommendationAttributes(
            recommendationContentTitle = recommendationContentTitle,
            recommendationContentId = recommendationContentId,
            recommendationPosition = recommendationPosition,
        )

        // Appends the smart, platform and profile ids. Because the right-hand pairs win, these
        // three keys always override same-named keys in the receiver. A null id is sent as an
        // empty string rather than being left out.
        fun Map<String, String>.withDefaultAttributes(
            smartId: String?,
            platformId: String?,
            profileId: String?,
        ): Map<String, String> = this + listOf(
            ATTRIBUTE_SMART_ID to smartId.orEmpty(),
            ATTRIBUTE_PLATFORM_ID to platformId.orEmpty(),
            ATTRIBUTE_PROFILE_ID to profileId.orEmpty()
        )

        // The position argument is written under the "attempt" key. A recommendation at position 2
        // is therefore sent as reco_displayed_attempt = "2". These pairs override any same-named
        // keys already in the map.
        fun Map<String, String>.withDefaultRecommendationAttributes(
            recommendationContentTitle: String,
            recommendationContentId: String,
            recommendationPosition: Int,
        ): Map<String, String> = this + listOf(
            ATTRIBUTE_RECOMMENDATION_DISPLAYED_CONTENT_TITLE to recommendationContentTitle,
            ATTRIBUTE_RECOMMENDATION_DISPLAYED_CONTENT_ID to recommendationContentId,
            ATTRIBUTE_RECOMMENDATION_DISPLAYED_ATTEMPT to recommendationPosition.toString(),
        )

        // Adds content fields to an existing event map. Map plus a list gives the right-hand pairs
        // priority, so any key already present is overwritten. "content_id" is the same key as
        // ATTRIBUTE_CONTENT_ID, so an existing content id in the receiver is replaced by this
        // content's id. When content is null nothing is added and the receiver comes back with the
        // same entries. The id, title and type fields are non-null, so each pair is present
        // exactly when content is.
        fun Map<String, String>.withMissingMediaAttributesOnCoreCustomEvents(content: JasperMParticleContent?): Map<String, String> = this + listOfNotNull(
            content?.contentId?.let { ATTRIBUTE_CONTROL_CHANGE_CONTENT_ID to it },
            content?.contentTitle?.let { ATTRIBUTE_CONTROL_CHANGE_CONTENT_TITLE to it },
            content?.contentType?.let { ATTRIBUTE_CONTROL_CHANGE_CONTENT_TYPE to it },
            content?.let { ATTRIBUTE_CONTROL_CHANGE_CONTENT_DURATION to it.durationInMs.toString() },
            content?.streamType?.name?.let { ATTRIBUTE_CONTROL_CHANGE_STREAM_TYPE to it },
        )
    }
}
