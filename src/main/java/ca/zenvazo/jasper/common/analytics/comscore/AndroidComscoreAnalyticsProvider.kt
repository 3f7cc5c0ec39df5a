package ca.zenvazo.jasper.common.analytics.comscore

import ca.zenvazo.jasper.analytics.comscore.JasperComscoreContent
import ca.zenvazo.jasper.analytics.comscore.JasperComscoreMediaType
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsProvider
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.comscore.Analytics
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.math.abs

class AndroidComscoreAnalyticsProvider : JasperPlatformComscoreAnalyticsProvider {
    private val streamingHolder = AndroidComscoreStreamingAnalyticsHolder()

    override fun configure(configuration: JasperPlatformComscoreAnalyticsConfiguration): Promise<Unit> {
        return if (isSdkMissing("configure")) {
            Promise.reject(UnavailableAnalyticsSDK())
        } else {
            Promise.resolve(Unit)
        }
    }

    override fun onAdBreakEnded(comscoreContent: JasperComscoreContent) {
        if (isSdkMissing("onAdBreakEnded")) return
        // After an ad break the stream's metadata goes back to the content so later play events
        // count as content.
        getStreamingAnalytics().setMetadata(createContentMetadata(comscoreContent))
    }

    override fun onAdBreakStarted() {
        if (isSdkMissing("onAdBreakStarted")) return
        // Ends the content segment before ads begin; ad metadata is set when each ad starts.
        getStreamingAnalytics().notifyEnd()
    }

    override fun onAdEnded() {
        if (isSdkMissing("onAdEnded")) return
        getStreamingAnalytics().notifyEnd()
    }

    override fun onAdStarted(
        comscoreContent: JasperComscoreContent,
        adContent: JasperAdContent,
        positionInMs: Long,
    ) {
        if (isSdkMissing("onAdStarted")) return
        // Metadata must be set before play is reported so the play is counted against this ad.
        getStreamingAnalytics().setMetadata(createAdMetadata(comscoreContent, adContent))
        startPlayback(comscoreContent, positionInMs)
    }

    override fun onAdsPaused() {
        if (isSdkMissing("onAdsPaused")) return
        getStreamingAnalytics().notifyPause()
    }

    override fun onAdsResumed(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        if (isSdkMissing("onAdsResumed")) return
        startPlayback(comscoreContent, positionInMs)
    }

    override fun onBuffering(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        if (isSdkMissing("onBuffering")) return
        // The position is synced before each buffer, play or seek notification so the event
        // carries the current position.
        syncPlaybackPosition(comscoreContent, positionInMs)
        getStreamingAnalytics().notifyBufferStart()
    }

    override fun onEnded() {
        if (isSdkMissing("onEnded")) return
        getStreamingAnalytics().notifyEnd()
        // Dropping the instance makes the next event build a new StreamingAnalytics with a new
        // playback session.
        streamingHolder.deleteCurrentInstance()
    }

    override fun onPaused() {
        if (isSdkMissing("onPaused")) return
        getStreamingAnalytics().notifyPause()
    }

    override fun onPlaying(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        if (isSdkMissing("onPlaying")) return
        startPlayback(comscoreContent, positionInMs)
    }

    override fun onReady(comscoreContent: JasperComscoreContent) {
        if (isSdkMissing("onReady")) return
        getStreamingAnalytics().setMetadata(createContentMetadata(comscoreContent))
    }

    override fun onStartScrubbing() {
        if (isSdkMissing("onStartScrubbing")) return
        getStreamingAnalytics().notifySeekStart()
    }

    override fun onStopBuffering(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        if (isSdkMissing("onStopBuffering")) return
        syncPlaybackPosition(comscoreContent, positionInMs)
        getStreamingAnalytics().notifyBufferStop()
    }

    override fun onStopScrubbing(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        if (isSdkMissing("onStopScrubbing")) return
        startPlayback(comscoreContent, positionInMs)
    }

    private fun getStreamingAnalytics(): StreamingAnalytics = streamingHolder.getStream()

    private fun startPlayback(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        syncPlaybackPosition(comscoreContent, positionInMs)
        getStreamingAnalytics().notifyPlay()
    }

    private fun syncPlaybackPosition(
        comscoreContent: JasperComscoreContent,
        positionInMs: Long,
    ) {
        // Live content with a live buffer reports its position as a DVR window offset; abs is used
        // so a negative position still gives a positive offset.
        if (comscoreContent.run { mediaType == JasperComscoreMediaType.CONTENT_LIVE && liveBufferEnabled }) {
            getStreamingAnalytics().startFromDvrWindowOffset(abs(positionInMs))
        } else {
            getStreamingAnalytics().startFromPosition(positionInMs)
        }
    }

    private fun createAdMetadata(
        comscoreContent: JasperComscoreContent,
        adContent: JasperAdContent,
    ): AdvertisementMetadata {
        // Live streams use one ad media type for every ad, whatever the break position; on-demand
        // ads are typed by pre-, mid- or post-roll.
        val streamMediaTypeC2 =
            if (comscoreContent.mediaType == JasperComscoreMediaType.CONTENT_LIVE) {
                221
            } else {
                when (adContent.adBreakOwnerType) {
                    JasperAdBreakType.PRE_ROLL -> 211
                    JasperAdBreakType.MID_ROLL -> 212
                    JasperAdBreakType.POST_ROLL -> 213
                    JasperAdBreakType.UNKNOWN -> 200
                }
            }

        return AdvertisementMetadata
            .Builder()
            .apply {
                relatedContentMetadata(createContentMetadata(comscoreContent))
                mediaType(streamMediaTypeC2)
                uniqueId(adContent.id)
                length(adContent.durationInMs)
                // The title is only set when the ad has one.
                adContent.title?.let { title(it) }
                classifyAsAudioStream(false)
            }.build()
    }

    private fun createContentMetadata(comscoreContent: JasperComscoreContent) =
        ContentMetadata
            .Builder()
            .apply {
                mediaType(
                    when (comscoreContent.mediaType) {
                        JasperComscoreMediaType.CONTENT_LIVE -> 113
                        JasperComscoreMediaType.SHORT_FORM_ON_DEMAND -> 111
                        JasperComscoreMediaType.LONG_FORM_ON_DEMAND -> 112
                    },
                )
                uniqueId(comscoreContent.uniqueId)
                programId(comscoreContent.programId)
                length(comscoreContent.contentDurationInMs)
                dictionaryClassificationC3(comscoreContent.dictionaryClassificationC3)
                dictionaryClassificationC4(comscoreContent.dictionaryClassificationC4)
                dictionaryClassificationC6(comscoreContent.dictionaryClassificationC6)
                stationTitle(comscoreContent.stationTitle)
                publisherName(comscoreContent.publisherName)
                stationCode(comscoreContent.stationCode)
                programTitle(comscoreContent.programTitle)
                episodeTitle(comscoreContent.episodeTitle)
                episodeNumber(comscoreContent.episodeNumber)
                episodeId(comscoreContent.episodeId)
                episodeSeasonNumber(comscoreContent.episodeSeasonNumber)
                genreName(comscoreContent.genreNames)
                val airingHours = comscoreContent.dateOfTvAiringIsolatedHours
                val airingMinutes = comscoreContent.dateOfTvAiringIsolatedMinutes
                // Airing time is set only when both hours and minutes are present; one of them
                // alone is ignored.
                if (airingHours != null && airingMinutes != null) {
                    timeOfTvAiring(
                        airingHours,
                        airingMinutes,
                    )
                }
            }.build()

    /**
     * Treats the SDK as missing when no publisher configuration has a publisher id, logs an error
     * naming the calling method and returns true so the caller skips the SDK call.
     */
    private fun isSdkMissing(methodName: String): Boolean {
        val isAnySdkProviderConsentEnabled = Analytics.getConfiguration().publisherConfigurations.any { it.publisherId != null }
        if (!isAnySdkProviderConsentEnabled) {
            JasperLogger
                .instance
                .e("Comscore", "$methodName called but SDK was not provided by the brand.")
            return true
        }
        return false
    }
}
