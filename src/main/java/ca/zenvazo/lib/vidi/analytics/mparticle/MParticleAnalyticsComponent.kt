package ca.zenvazo.lib.vidi.analytics.mparticle

import android.os.Bundle
import android.view.View
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.capi.CapiBreakType
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaSegment
import com.mparticle.media.events.Options
import java.util.Locale
import java.util.UUID

/**
 * Turns player and ad analytics events into mParticle media-session calls, and receives segment,
 * milestone and IMA ads-manager callbacks that enrich the same session.
 */
internal class MParticleAnalyticsComponent :
    AnalyticsComponent,
    SegmentTrackerListener,
    MilestoneTrackerListener,
    AnalyticsManager.ImaMetricsListener {

    private val mParticle: MParticle? = MParticle.getInstance()

    /**
     * Only created for on-demand streams, so live streams get no segment start or end events;
     * every use goes through ?. for that reason.
     */
    private var segmentTracker: SegmentTracker? = null
    /**
     * Built with mediaSession in createAndStartMediaSession. A heartbeat that arrives earlier
     * throws on first access.
     */
    private lateinit var milestoneTracker: MilestoneTracker

    private var isNextContentTriggeredByUpNext: Boolean = false
    /**
     * Set only by logAdBreakStart. Any ad event that comes before the first "ad_content_pause"
     * reads it uninitialized and throws UninitializedPropertyAccessException.
     */
    private lateinit var currentAdBreakId: String
    /**
     * Assigned only when "video_player_created" is handled. Every other handler and tracker
     * callback dereferences it, so events must not arrive before that one.
     */
    private lateinit var mediaSession: MediaSession
    private var currentlySeeking: Boolean = false

    override fun getSupportedEvents(): List<String> = listOf(
        "video_player_created",
        "video_player_destroyed",
        "video_player_state_playing",
        "video_player_state_paused",
        "video_player_state_ended",
        "video_player_start_scrub",
        "video_player_stop_scrub",
        "video_player_forward",
        "video_player_rewind",
        "video_player_heartbeat",
        "video_player_up_next",
        "ad_start",
        "ad_complete",
        "ad_clicked",
        "ad_content_pause",
        "ad_content_resume",
        "control_break_click"
    )

    override fun onEventPosted(event: AnalyticsEvent) {
        // When MParticle.getInstance() returned null at construction, every event is dropped,
        // including "video_player_created", so no session is ever built.
        if (!isTrackingActive()) return
        when (event.name) {
            "video_player_created" -> createAndStartMediaSession(event.bundle)
            "video_player_destroyed" -> stopMediaSession(event.bundle)
            "video_player_heartbeat" -> onPlayerHeartbeat(event.bundle)
            "video_player_state_paused" -> logPause(event.bundle)
            "video_player_state_playing" -> logPlay(event.bundle)
            "video_player_state_ended" -> logEndContent(event.bundle)
            "video_player_start_scrub" -> logSeekStart(event.bundle)
            "video_player_stop_scrub" -> logSeekEnd(event.bundle)
            "video_player_forward" -> logForward(event.bundle)
            "video_player_rewind" -> logRewind(event.bundle)
            "video_player_up_next" -> isNextContentTriggeredByUpNext = true
            "ad_content_pause" -> logAdBreakStart(event.bundle)
            "ad_start" -> logAdStart(event.bundle)
            "ad_complete" -> logAdEnd(event.bundle)
            "ad_content_resume" -> logAdBreakEnd(event.bundle)
            "ad_clicked" -> logAdClick(event.bundle)
            "control_break_click" -> logBreakClick(event.bundle)
        }
    }

    override fun onManagerChanged(manager: AdsManager?, view: View?) {
        // Cue points reach the segment tracker only if it already exists, so an ads manager
        // reported before session creation, or for a live stream, is ignored.
        manager?.adCuePoints?.let { segmentTracker?.setCuePoints(it) }
    }

    /**
     * Reports a reached milestone as a custom media event, giving its percentage and the ms
     * playhead, on the current session.
     */
    override fun onMilestoneReached(milestone: Milestone, playheadPosition: Long) {
        val milestoneOptions = Options(
            customAttributes = mapOf(
                ATTRIBUTE_MILESTONE to milestone.percentage.toString(),
                ATTRIBUTE_PLAYHEAD_POSITION to playheadPosition.toString()
            )
        )
        mParticle?.logEvent(
            MediaEvent(
                mediaSession,
                EVENT_PLAYHEAD_MILESTONE,
                options = milestoneOptions
            ).toMPEvent()
        )
    }

    override fun onSegmentStarted(segment: Segment) {
        mediaSession.logSegmentStart(
            MediaSegment().apply {
                duration = segment.durationInMillis
                title = segment.title
                index = segment.index
            },
            buildPlayheadPositionOptions(segment.playheadPositionInMillis)
        )
    }

    /**
     * Segment end carries the index and duration as attributes, because logSegmentEnd takes no
     * segment object.
     */
    override fun onSegmentCompleted(segment: Segment) {
        val segmentEndOptions = Options(
            customAttributes = mapOf(
                ATTRIBUTE_PLAYHEAD_POSITION to segment.playheadPositionInMillis.toString(),
                ATTRIBUTE_SEGMENT_INDEX to segment.index.toString(),
                ATTRIBUTE_SEGMENT_DURATION to segment.durationInMillis.toString()
            )
        )
        mediaSession.logSegmentEnd(segmentEndOptions)
    }

    private fun createAndStartMediaSession(eventBundle: Bundle) {
        val contentTitle = getContentTitle(eventBundle)
        val contentDuration = getContentDurationInMillis(eventBundle)
        val streamType = getStreamType(eventBundle)
        mediaSession = MediaSession
            .builder(mParticle)
            .contentType("Video")
            .duration(contentDuration)
            .mediaContentId(getContentId(eventBundle))
            .title(contentTitle)
            .streamType(streamType)
            .logMediaEvents(true)
            .logMPEvents(true)
            .mediaContentCompleteLimit(MEDIA_CONTENT_COMPLETE_LIMIT)
            .build()

        val mediaSessionOptions = Options(
            customAttributes = buildMediaSessionStartAttributes(eventBundle)
        )
        mediaSession.logMediaSessionStart(
            mediaSessionOptions
        )

        // Compares against the same literal that getStreamType returns, so the two strings must
        // change together.
        if (streamType == "OnDemand") {
            segmentTracker = SegmentTracker(contentTitle, contentDuration, this)
        }
        milestoneTracker = MilestoneTracker(contentDuration, this)
    }

    private fun logAdBreakEnd(eventBundle: Bundle) {
        val adBreakEndOptions = Options(
            customAttributes = mapOf(
                ATTRIBUTE_AD_BREAK_ID to currentAdBreakId,
                ATTRIBUTE_AD_BREAK_DURATION to getAdBreakDurationInMillis(eventBundle).toString()
            )
        )
        mediaSession.logAdBreakEnd(adBreakEndOptions)
    }

    private fun logAdEnd(eventBundle: Bundle) {
        mediaSession.logAdEnd(buildAdOptions(eventBundle))
    }

    private fun logAdClick(eventBundle: Bundle) {
        val adClickOptions = buildAdOptions(eventBundle)
        mParticle?.logEvent(
            MediaEvent(
                mediaSession,
                EVENT_AD_CLICK,
                options = adClickOptions
            ).toMPEvent()
        )
    }

    private fun logAdStart(eventBundle: Bundle) {
        val adStartOptions = Options(
            customAttributes = mapOf(
                ATTRIBUTE_AD_BREAK_ID to currentAdBreakId
            )
        )
        mediaSession.logAdStart(
            buildMediaAd(eventBundle),
            adStartOptions
        )
    }

    private fun logAdBreakStart(eventBundle: Bundle) {
        // A fresh random id is made for every ad break; ad start, ad end, ad click and break end
        // all tag their events with it until the next "ad_content_pause" replaces it.
        currentAdBreakId = UUID.randomUUID().toString()
        val mediaAdBreak = MediaAdBreak().apply {
            id = currentAdBreakId
            duration = getAdBreakDurationInMillis(eventBundle).toLong()
        }
        mediaSession.logAdBreakStart(mediaAdBreak)
    }

    private fun logBreakClick(eventBundle: Bundle) {
        getBreakType(eventBundle)?.let { breakType ->
            val breakClickOptions = Options(
                customAttributes = mapOf(
                    ATTRIBUTE_CONTROL_CHANGE_CONTROL to breakType,
                    ATTRIBUTE_CONTROL_CHANGE_VALUE to true.toString()
                )
            )
            mParticle?.logEvent(
                MediaEvent(
                    mediaSession,
                    EVENT_PLAYER_CONTROL_CHANGE,
                    options = breakClickOptions
                ).toMPEvent()
            )
        }
    }

    private fun logEndContent(eventBundle: Bundle) {
        // The segment tracker is told first, so its closing segment callback fires before the
        // content end is logged.
        segmentTracker?.endPlaying()
        mediaSession.logMediaContentEnd(
            buildPlayheadPositionOptions(getPlayHeadPositionInMillis(eventBundle))
        )
    }

    private fun logPlay(eventBundle: Bundle) {
        val playheadPositionInMillis = getPlayHeadPositionInMillis(eventBundle)
        val playOptions = Options(
            customAttributes = mapOf(
                ATTRIBUTE_PLAYHEAD_POSITION to playheadPositionInMillis.toString(),
                ATTRIBUTE_PLAY_TYPE to getPlayType(eventBundle)
            )
        )
        // Only the first play starts segment tracking. Resumes after pauses keep the running
        // segment and go only to mediaSession.logPlay.
        if (isFirstPlay(eventBundle)) {
            segmentTracker?.startPlaying(playheadPositionInMillis)
        }
        mediaSession.logPlay(playOptions)
    }

    private fun logPause(eventBundle: Bundle) {
        mediaSession.logPause(
            buildPlayheadPositionOptions(getPlayHeadPositionInMillis(eventBundle))
        )
    }

    private fun logForward(eventBundle: Bundle) {
        val currentPlayheadInMillis = getPlayHeadPositionInMillis(eventBundle)
        // A missing key gives 0, so a forward without an amount logs a seek that starts and ends
        // at the same position. Example: 90s playhead plus 10 gives 100000 ms, capped at the
        // content duration.
        val forwardAmountInMillis =
            eventBundle.getInt("forward in seconds", DEFAULT_EMPTY_INT_VALUE) * MILLIS_IN_SEC

        mediaSession.logSeekStart(currentPlayheadInMillis)
        mediaSession.logSeekEnd(
            (currentPlayheadInMillis + forwardAmountInMillis)
                .coerceAtMost(getContentDurationInMillis(eventBundle))
        )
    }

    private fun logRewind(eventBundle: Bundle) {
        val currentPlayheadInMillis = getPlayHeadPositionInMillis(eventBundle)
        val rewindAmountInMillis =
            eventBundle.getInt("rewind in seconds", DEFAULT_EMPTY_INT_VALUE) * MILLIS_IN_SEC

        mediaSession.logSeekStart(currentPlayheadInMillis)
        // Clamped at 0 so a rewind near the start never reports a negative position. Example: 5000
        // ms minus a 10 s rewind gives 0.
        mediaSession.logSeekEnd(
            (currentPlayheadInMillis - rewindAmountInMillis).coerceAtLeast(0L)
        )
    }

    private fun logSeekStart(eventBundle: Bundle) {
        currentlySeeking = true
        // A scrub logs a pause at the current playhead before the seek start. A later
        // "video_player_state_playing" then resumes from it.
        logPause(eventBundle)
        mediaSession.logSeekStart(getPlayHeadPositionInMillis(eventBundle))
    }

    private fun logSeekEnd(eventBundle: Bundle) {
        currentlySeeking = false
        mediaSession.logSeekEnd(getPlayHeadPositionInMillis(eventBundle))
    }

    private fun onPlayerHeartbeat(eventBundle: Bundle) {
        val currentPosition = getPlayHeadPositionInMillis(eventBundle)

        // While a scrub is in progress the heartbeat positions are transitional, so segments and
        // milestones are not advanced until logSeekEnd clears the flag.
        if (!currentlySeeking) {
            segmentTracker?.updatePosition(currentPosition)
            milestoneTracker.updatePosition(currentPosition)
        }
    }

    private fun stopMediaSession(eventBundle: Bundle) {
        mediaSession.logMediaSessionEnd(
            buildPlayheadPositionOptions(getPlayHeadPositionInMillis(eventBundle))
        )
    }

    private fun buildMediaAd(bundle: Bundle): MediaAd {
        return MediaAd().apply {
            id = bundle.getString("ad_id", UNUSED_ATTRIBUTE_VALUE)
            title = bundle.getString("ad_title", UNUSED_ATTRIBUTE_VALUE)
            // "ad_duration" is passed through without the seconds-to-ms scaling used for break
            // durations, and any fraction is truncated.
            duration = bundle.getDouble("ad_duration", DEFAULT_EMPTY_DOUBLE_VALUE).toLong()
            position = getAdPosition(bundle)
            advertiser = bundle.getString("ad_advertiser_name", UNUSED_ATTRIBUTE_VALUE)
            placement = getAdRollValue(bundle)
        }
    }

    /**
     * Every getString falls back to the empty value, so missing keys never put null into the map.
     */
    private fun buildMediaSessionStartAttributes(bundle: Bundle): Map<String, String> {
        val playType = getMediaSessionPlayType(bundle)
        // Reset only after the play type has been read into playType, so an up-next flag set
        // before this session labels this session alone and not the next one.
        isNextContentTriggeredByUpNext = false
        return mapOf(
            ATTRIBUTE_CONTENT_OWNER to bundle.getString("originator", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_CONTENT_DESTINATION_CODE to bundle.getString("destination", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_PLATFORM_ID to PLATFORM_ID,
            ATTRIBUTE_CONTENT_REVSHARE to bundle.getString("revshare omniture", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_DURATION to getContentDurationInMillis(bundle).toString(),
            ATTRIBUTE_CONTENT_DEFAULT_LANGUAGE to getContentDefaultLanguage(bundle),
            ATTRIBUTE_PLAYBACK_LANGUAGE to getPlaybackLanguage(bundle),
            ATTRIBUTE_CONTENT_GENRE to bundle.getString("genre", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_CONTENT_SHOW to getContentShowName(bundle),
            ATTRIBUTE_CONTENT_EPISODE_NAME to bundle.getString("episode_name", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_CONTENT_EPISODE to bundle.getInt("episode_no", DEFAULT_EMPTY_INT_VALUE).toString(),
            ATTRIBUTE_CONTENT_SEASON to bundle.getInt("season_no", DEFAULT_EMPTY_INT_VALUE).toString(),
            ATTRIBUTE_CONTENT_ASSET_TYPE to bundle.getString("media_type", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_MEDIA_TYPE to bundle.getString("capi_media_type", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_CONTENT_MEDIA_ID to bundle.getInt("media_id", DEFAULT_EMPTY_INT_VALUE).toString(),
            ATTRIBUTE_CONTENT_ID to getContentId(bundle),
            ATTRIBUTE_MEDIA_NAME to getContentShowName(bundle),
            ATTRIBUTE_PLAYHEAD_POSITION to getPlayHeadPositionInMillis(bundle).toString(),
            ATTRIBUTE_PLAYER_INITIAL_RESOLUTION to bundle.getString("player_resolution", UNUSED_ATTRIBUTE_VALUE),
            ATTRIBUTE_MEDIA_SESSION_STREAM_FORMAT to ANDROID_DEFAULT_MEDIA_SESSION_STREAM_FORMAT,
            ATTRIBUTE_MEDIA_SESSION_STREAM_TYPE to ANDROID_DEFAULT_MEDIA_SESSION_STREAM_TYPE,
            ATTRIBUTE_PLAYER_NAME to VIDEO_PLAYER_NAME,
            ATTRIBUTE_PLAYER_LOCATION_ON_PAGE to UNUSED_ATTRIBUTE_VALUE,
            ATTRIBUTE_PLAYER_PAGE to UNUSED_ATTRIBUTE_VALUE,
            ATTRIBUTE_MULTIPLEX_SESSION_ID to UNUSED_ATTRIBUTE_VALUE,
            ATTRIBUTE_CONTENT_NETWORK to UNUSED_ATTRIBUTE_VALUE,
            ATTRIBUTE_MEDIA_SESSION_PLAY_TYPE to playType,
            ATTRIBUTE_IS_PLAYED_FROM_DOWNLOAD to bundle.getBoolean("is_offline_player").toString()
        )
    }

    private fun buildAdOptions(bundle: Bundle): Options {
        return Options(
            customAttributes = mapOf(
                ATTRIBUTE_AD_CONTENT_ID to bundle.getString("ad_id", UNUSED_ATTRIBUTE_VALUE),
                ATTRIBUTE_AD_BREAK_ID to currentAdBreakId
            )
        )
    }

    private fun buildPlayheadPositionOptions(playheadPositionInMillis: Long): Options {
        return Options(
            customAttributes = mapOf(
                ATTRIBUTE_PLAYHEAD_POSITION to playheadPositionInMillis.toString()
            )
        )
    }

    private fun isTrackingActive(): Boolean = mParticle != null

    /**
     * A missing key reads as false, so such plays count as resumes from pause.
     */
    private fun isFirstPlay(bundle: Bundle) =
        bundle.getBoolean("is_first_play")

    /**
     * Duration is read in seconds as a Double and scaled to ms. Example: 30.5 becomes 30500.0.
     * logAdBreakStart truncates it to Long, while logAdBreakEnd sends the Double's text, e.g.
     * "30500.0".
     */
    private fun getAdBreakDurationInMillis(bundle: Bundle): Double =
        bundle.getDouble("ad_break_duration", DEFAULT_EMPTY_DOUBLE_VALUE) * MILLIS_IN_SEC

    /**
     * The bundle holds whole seconds. A missing "duration" gives 0, and 0 then becomes the
     * session, segment and milestone duration.
     */
    private fun getContentDurationInMillis(bundle: Bundle): Long =
        bundle.getLong("duration", DEFAULT_EMPTY_LONG_VALUE) * MILLIS_IN_SEC

    // Falls back to the start position when no elapsed time has been reported yet
    private fun getPlayHeadPositionInMillis(bundle: Bundle): Long =
        (bundle.getLong("elapsed_time", DEFAULT_EMPTY_LONG_VALUE) * MILLIS_IN_SEC)
            .takeIf { it > 0 } ?: getStartPositionInMillis(bundle)

    /**
     * Turns the 1-based "segmentsNumber" into a 0-based ad position; a missing key gives 0.
     */
    private fun getAdPosition(bundle: Bundle): Int =
        bundle.getInt("segmentsNumber", 1) - 1

    private fun getStartPositionInMillis(bundle: Bundle): Long =
        bundle.getLong("start_position", DEFAULT_EMPTY_LONG_VALUE) * MILLIS_IN_SEC

    private fun getPlayType(bundle: Bundle): String =
        when {
            bundle.getBoolean("is_first_play") -> PLAY_TYPE_PLAY_FROM_START
            else -> PLAY_TYPE_RESUME_FROM_PAUSE
        }

    private fun getStreamType(bundle: Bundle): String =
        if (bundle.getBoolean("is_live")) {
            "LiveStream"
        } else {
            "OnDemand"
        }

    private fun getContentTitle(bundle: Bundle): String =
        bundle.getString("title", DEFAULT_EMPTY_STRING_VALUE)

    private fun getContentId(bundle: Bundle): String =
        bundle.getString("video_id", DEFAULT_EMPTY_STRING_VALUE)

    private fun getContentShowName(bundle: Bundle): String =
        bundle.getString("show_name", DEFAULT_EMPTY_STRING_VALUE)

    private fun getContentDefaultLanguage(bundle: Bundle): String =
        when (bundle.getString("videoLanguage")) {
            // Maps the full language name in "videoLanguage" to its two-letter code, upper-cased
            // with the default locale. Any other value, or none, gives the empty attribute value.
            LANGUAGE_ENGLISH -> LANGUAGE_ENGLISH_CODE.uppercase(Locale.getDefault())
            LANGUAGE_FRENCH -> LANGUAGE_FRENCH_CODE.uppercase(Locale.getDefault())
            else -> UNUSED_ATTRIBUTE_VALUE
        }

    /**
     * The reverse of getContentDefaultLanguage: a two-letter code in "playback_language" becomes
     * the full lowercase name.
     */
    private fun getPlaybackLanguage(bundle: Bundle): String =
        when (bundle.getString("playback_language")) {
            LANGUAGE_ENGLISH_CODE -> LANGUAGE_ENGLISH
            LANGUAGE_FRENCH_CODE -> LANGUAGE_FRENCH
            else -> UNUSED_ATTRIBUTE_VALUE
        }

    /**
     * Bundle values use underscores while the reported placements use hyphens; any other or
     * missing roll is reported as "other".
     */
    private fun getAdRollValue(bundle: Bundle): String =
        when (bundle.getString("roll")) {
            "post_roll" -> ADS_PLACEMENT_POST_ROLL_VALUE
            "pre_roll" -> ADS_PLACEMENT_PRE_ROLL_VALUE
            "mid_roll" -> ADS_PLACEMENT_MID_ROLL_VALUE
            else -> ADS_PLACEMENT_OTHER_VALUE
        }

    private fun getBreakType(bundle: Bundle): String? =
        when (bundle.getSerializable("break_type")) {
            CapiBreakType.RECAP -> CONTROL_CHANGE_SKIP_RECAP_VALUE
            CapiBreakType.INTRO -> CONTROL_CHANGE_SKIP_INTRO_VALUE
            else -> null
        }

    private fun getMediaSessionPlayType(bundle: Bundle): String {
        return when {
            // Up-next takes precedence over a saved start position. A bookmark needs a start
            // position above 0 ms.
            isNextContentTriggeredByUpNext -> PLAY_TYPE_UP_NEXT
            getStartPositionInMillis(bundle) > 0 -> PLAY_TYPE_RESUME_FROM_BOOKMARK
            else -> PLAY_TYPE_PLAY_FROM_START
        }
    }

    companion object {
        /**
         * Int, so seconds stored as Int overflow once multiplied by this past about 2147483 s.
         * Long and Double inputs widen before multiplying.
         */
        private const val MILLIS_IN_SEC: Int = 1000
        /**
         * Passed to mediaContentCompleteLimit on the session builder.
         */
        private const val MEDIA_CONTENT_COMPLETE_LIMIT: Int = 85

        private const val PLATFORM_ID: String = "android"

        private const val PLAY_TYPE_PLAY_FROM_START: String = "play from start"
        private const val PLAY_TYPE_RESUME_FROM_BOOKMARK: String = "resume from bookmark"
        private const val PLAY_TYPE_RESUME_FROM_PAUSE: String = "resume from pause"
        private const val PLAY_TYPE_UP_NEXT: String = "up next"

        private const val LANGUAGE_FRENCH_CODE: String = "fr"
        private const val LANGUAGE_ENGLISH_CODE: String = "en"
        private const val LANGUAGE_FRENCH: String = "french"
        private const val LANGUAGE_ENGLISH: String = "english"
        private const val CONTROL_CHANGE_SKIP_RECAP_VALUE: String = "skip recap"
        private const val CONTROL_CHANGE_SKIP_INTRO_VALUE: String = "skip intro"
        private const val ADS_PLACEMENT_PRE_ROLL_VALUE = "pre-roll"
        private const val ADS_PLACEMENT_POST_ROLL_VALUE = "post-roll"
        private const val ADS_PLACEMENT_MID_ROLL_VALUE = "mid-roll"
        private const val ADS_PLACEMENT_OTHER_VALUE = "other"

        private const val EVENT_AD_CLICK = "Ad Click"
        private const val EVENT_PLAYER_CONTROL_CHANGE = "Player Control Change"
        private const val EVENT_PLAYHEAD_MILESTONE = "Playhead Milestone"
        private const val ANDROID_DEFAULT_MEDIA_SESSION_STREAM_TYPE = "MP4"
        private const val ANDROID_DEFAULT_MEDIA_SESSION_STREAM_FORMAT = "DASH"
        private const val VIDEO_PLAYER_NAME = "VidiAndroid"

        private const val ATTRIBUTE_AD_CONTENT_ID = "ad_content_id"
        private const val ATTRIBUTE_AD_BREAK_ID = "ad_break_id"
        private const val ATTRIBUTE_AD_BREAK_DURATION = "ad_break_duration"
        private const val ATTRIBUTE_MILESTONE: String = "milestone"
        private const val ATTRIBUTE_PLATFORM_ID: String = "platform_id"
        private const val ATTRIBUTE_DURATION: String = "duration"
        private const val ATTRIBUTE_CONTENT_DEFAULT_LANGUAGE: String = "content_default_language"
        private const val ATTRIBUTE_PLAYBACK_LANGUAGE: String = "playback_language"
        private const val ATTRIBUTE_CONTENT_GENRE: String = "content_genre"
        private const val ATTRIBUTE_CONTENT_SHOW: String = "content_show"
        private const val ATTRIBUTE_CONTENT_EPISODE_NAME: String = "content_episode_name"
        private const val ATTRIBUTE_CONTENT_EPISODE: String = "content_episode"
        private const val ATTRIBUTE_CONTENT_SEASON: String = "content_season"
        private const val ATTRIBUTE_CONTENT_ASSET_TYPE = "content_asset_type"
        private const val ATTRIBUTE_MEDIA_TYPE = "media_type"
        private const val ATTRIBUTE_CONTENT_DESTINATION_CODE: String = "content_destination_code"
        private const val ATTRIBUTE_CONTENT_OWNER: String = "content_owner"
        private const val ATTRIBUTE_CONTENT_REVSHARE: String = "content_revshare"
        private const val ATTRIBUTE_CONTENT_MEDIA_ID: String = "content_media_id"
        private const val ATTRIBUTE_CONTENT_ID: String = "content_id"
        private const val ATTRIBUTE_MEDIA_NAME: String = "media_name"
        private const val ATTRIBUTE_PLAYER_PAGE: String = "player_page"
        private const val ATTRIBUTE_PLAYER_NAME: String = "player_name"
        private const val ATTRIBUTE_PLAYER_LOCATION_ON_PAGE: String = "player_location_on_page"
        private const val ATTRIBUTE_MULTIPLEX_SESSION_ID: String = "multiplex_session_id"
        private const val ATTRIBUTE_MEDIA_SESSION_STREAM_TYPE: String = "media_session_stream_type"
        private const val ATTRIBUTE_MEDIA_SESSION_STREAM_FORMAT: String = "media_session_stream_format"
        private const val ATTRIBUTE_CONTENT_NETWORK: String = "content_network"
        private const val ATTRIBUTE_MEDIA_SESSION_PLAY_TYPE: String = "media_session_play_type"
        private const val ATTRIBUTE_PLAYHEAD_POSITION = "playhead_position"
        private const val ATTRIBUTE_PLAY_TYPE = "play_type"
        private const val ATTRIBUTE_PLAYER_INITIAL_RESOLUTION: String = "player_initial_resolution"
        private const val ATTRIBUTE_IS_PLAYED_FROM_DOWNLOAD: String = "is_played_from_download"
        private const val ATTRIBUTE_CONTROL_CHANGE_CONTROL = "control"
        private const val ATTRIBUTE_CONTROL_CHANGE_VALUE = "value"
        private const val ATTRIBUTE_SEGMENT_INDEX: String = "segment_index"
        private const val ATTRIBUTE_SEGMENT_DURATION: String = "segment_duration"

        private const val DEFAULT_EMPTY_STRING_VALUE = ""
        private const val DEFAULT_EMPTY_INT_VALUE = 0
        private const val DEFAULT_EMPTY_LONG_VALUE = 0L
        private const val DEFAULT_EMPTY_DOUBLE_VALUE = 0.0
        /**
         * Attributes that have no source are sent as the empty string instead of being left out,
         * so every session start carries the same set of keys.
         */
        private const val UNUSED_ATTRIBUTE_VALUE = DEFAULT_EMPTY_STRING_VALUE
    }
}
