package ca.zenvazo.jasper.common.analytics.comscore

import com.comscore.streaming.StreamingAnalytics

/**
 * Holds one lazily created StreamingAnalytics at a time, so all events go to the same playback
 * session until it is deleted.
 */
class AndroidComscoreStreamingAnalyticsHolder {
    private var analyticsStream: StreamingAnalytics? = null

    fun deleteCurrentInstance() {
        analyticsStream = null
    }

    fun getStream(): StreamingAnalytics =
        analyticsStream?.let { it } ?: run {
            // A playback session is created as soon as the stream is built, before any metadata or
            // notifications are sent.
            val newStream = StreamingAnalytics().apply {
                setMediaPlayerName("Jasper")
                createPlaybackSession()
            }

            newStream.also { analyticsStream = it }
        }
}
