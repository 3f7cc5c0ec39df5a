package ca.zenvazo.lib.vidi.analytics.comscore

import android.content.Context

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.comscore.handler.AdHandler
import ca.zenvazo.lib.vidi.analytics.comscore.handler.ContentHandler

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.StreamingAnalytics

class ComscoreAnalyticsComponent(
    context: Context,
    private val publisherId: String,
    private val isHostDebug: Boolean = false
): AnalyticsComponent {

    /**
     * Set only on player created or replay; ad or content events before that throw.
     */
    private lateinit var adHandler: AdHandler
    private lateinit var contentHandler: ContentHandler

    companion object {
        const val VOD_STATION_CODE = "analytics_vod_station_code"
    }

    private var streamSense:StreamingAnalytics? = null

    init {
        initializeComscore(context)
    }

    private fun getStreamSense(): StreamingAnalytics {
        // The session is created once and reused until end or destroy clears it, so a replay after
        // the end starts a new session.
        return streamSense ?: StreamingAnalytics().also { stream ->
            stream.createPlaybackSession()
            streamSense = stream
        }
    }

    private fun initializeComscore(context: Context) {
        PublisherConfiguration.Builder()
            .publisherId(publisherId)
            .build()
            .also {
                Analytics.getConfiguration().addClient(it)
            }

        if (isHostDebug) {
            Analytics.setLogLevel(30004)
            // Extra logging and validation are enabled only for debug hosts.
            Analytics.getConfiguration().enableImplementationValidationMode()
        }
        // Start comscore
        Analytics.start(
            context.applicationContext
        )
    }

    override fun equals(other: Any?): Boolean {
        // Equality goes through the hash, which is the publisher id, so two components for the
        // same publisher are treated as equal.
        return other is ComscoreAnalyticsComponent && this.hashCode() == other.hashCode()
    }

    override fun getSupportedEvents(): List<String> = listOf(
        "activity_on_resume",
        "video_player_created",
        "video_player_state_playing",
        "video_player_state_paused",
        "video_player_state_ended",
        "video_player_state_buffering",
        "video_player_destroyed",
        "video_player_start_scrub",
        "video_player_replay",
        "ad_complete",
        "ad_start",
        "ad_pause",
        "ad_resume",
        "ad_content_resume"
    )

    override fun hashCode(): Int {
        return publisherId.hashCode()
    }

    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            "activity_on_resume" -> {
                Analytics.notifyEnterForeground()
            }
            "ad_content_resume" -> {
                contentHandler.onContentResumeAfterAd(event)
            }
            "ad_pause" -> {
                adHandler.onAdPaused()
            }
            "ad_start" -> {
                adHandler.onAdStarted(event)
            }
            "ad_complete" -> {
                adHandler.onAdCompleted()
            }
            "ad_resume" -> {
                adHandler.onAdResumed()
            }
            "video_player_start_scrub" -> {
                contentHandler.onScrubStart()
            }
            "video_player_state_playing" -> {
                contentHandler.onPlayerPlaying(event)
            }
            "video_player_state_paused" -> {
                contentHandler.onPlayerPause()
            }
            "video_player_state_buffering" -> {
                contentHandler.onBuffering(event)
            }
            "video_player_state_ended",
            "video_player_destroyed" -> {
                contentHandler.onPlayerEnded()
                // Dropping the instance makes the next creation or replay open a fresh playback
                // session.
                streamSense = null
            }
            "video_player_created",
            "video_player_replay" -> {
                getStreamSense().let { stream ->
                    contentHandler = ContentHandler(stream).also {
                        it.onPlayerCreated(event)
                    }
                    adHandler = AdHandler(stream)
                }
            }
            else -> { // Don't do anything
            }
        }
    }
}
