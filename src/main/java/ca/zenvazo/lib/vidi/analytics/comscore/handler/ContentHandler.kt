package ca.zenvazo.lib.vidi.analytics.comscore.handler

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.vidi.analytics.comscore.getContentMetadata
import ca.zenvazo.lib.vidi.analytics.comscore.getPosition

import com.comscore.streaming.StreamingAnalytics

internal class ContentHandler(private val client: StreamingAnalytics) {

    private var isBuffering: Boolean = false

    //region Public Methods
    fun onBuffering(event: AnalyticsEvent) {
        // The flag lets onPlayerPlaying send exactly one notifyBufferStop per buffering episode.
        isBuffering = true

        client.apply {
            startFromPosition(event.getPosition())
            notifyBufferStart()
        }
    }

    fun onContentResumeAfterAd(event: AnalyticsEvent) {
        // Restores content metadata so events after an ad break are not attributed to the ad.
        client.setMetadata(event.getContentMetadata())
    }

    fun onPlayerCreated(event: AnalyticsEvent) {
        client.apply {
            createPlaybackSession()
            setMetadata(event.getContentMetadata())
        }
    }

    fun onPlayerEnded() {
        // Cleared so a later play event does not report a buffer stop that never started.
        isBuffering = false
        client.notifyEnd()
    }

    fun onPlayerPause() {
        client.notifyPause()
    }

    fun onPlayerPlaying(event: AnalyticsEvent) {
        client.apply {
            startFromPosition(event.getPosition())

            // A buffer stop is only sent when a buffer start was reported, and before notifyPlay
            // so the play follows it.
            if (isBuffering) {
                isBuffering = false
                notifyBufferStop()
            }

            notifyPlay()
        }
    }

    fun onScrubStart() {
        client.notifySeekStart()
    }
    //endregion Public Methods

}
