package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.dispatchers.JasperAdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone

/**
 * Platform-side mParticle reporting; each implementation turns these calls into mParticle media
 * events.
 */
interface JasperPlatformMParticleAnalyticsProvider: JasperAnalyticsProvider<JasperPlatformMParticleAnalyticsConfiguration> {
    /**
     * Starts a media session; the other playback, ad and milestone calls report within it until
     * onSessionEnded.
     */
    fun onSessionStarted(
        content: JasperMParticleContent,
        positionInMs: Long,
        mediaSessionPlayType: String,
        contentCompleteLimitInPercentage: Int,
        shelfTrackData: JasperShelfTrackData,
        multiplexSessionId: String?,
        smartId: String?,
        platformId: String,
        profileId: String?,
        platformVersion: String
    )

    fun onSessionEnded(positionInMs: Long)

    fun onPaused(positionInMs: Long)

    fun onPlaying(playType: String, positionInMs: Long)

    fun onMilestoneReached(
        milestone: JasperMilestone,
        positionInMs: Long,
        contentId: String,
        mediaId: String,
        playbackLanguage: String,
        shelfTrackData: JasperShelfTrackData
    )

    fun onContentEnded(positionInMs: Long)

    fun onAudioTrackChanged()

    fun onClosedCaptionChanged(enabled: Boolean)

    fun onMute(muted: Boolean)

    fun onFullscreenChanged(isFullscreen: Boolean)

    fun onSeekStart(positionInMs: Long)

    fun onSeekEnd(positionInMs: Long)

    /**
     * Kept beside onMediaPulse so platforms that have not implemented pulses can still report
     * session liveness.
     */
    @Deprecated("To be removed once all platforms implement the onMediaPulse event.")
    fun onSessionKeepAlive(positionInMs: Long)

    /**
     * Called on each pulse tick, with the player state and picture-in-picture flag so the platform
     * can describe what was playing.
     */
    fun onMediaPulse(
        positionInMs: Long,
        playerState: JasperPlayerState,
        pictureInPictureActive: Boolean
    )

    /**
     * Ad break and ad positions are playback positions in milliseconds, like the session calls.
     */
    fun onAdBreakStarted(adBreakId: String, adBreakDurationInMs: Long, positionInMs: Long)

    fun onAdBreakEnded(adBreakId: String, positionInMs: Long)

    fun onAdStarted(
        id: String,
        title: String,
        durationInMs: Long,
        positionInAdBreak: Int,
        advertiserName: String,
        adBreakId: String,
        adBreakType: String,
        positionInMs: Long
    )

    fun onAdEnded(id: String, adBreakId: String, positionInMs: Long)

    fun onAdClickThrough(adBreakId: String)

    fun onSegmentStarted(segment: JasperAdSegment, positionInMs: Long)

    fun onSegmentCompleted(segment: JasperAdSegment, positionInMs: Long)

    fun onSkipBreak(breakType: JasperBreak.Type)

    fun onRecommendationDisplayed(
        recommendationFeaturePlacement: String,
        recommendationContentTitle: String,
        recommendationContentId: String,
        recommendationMediaId: String,
        recommendationPosition: Int,
        currentlyPlayingContentTitle: String,
        currentlyPlayingContentId: String,
        currentlyPlayingMediaId: String,
        playbackLanguage: String,
        shelfPAPIId: String?
    )

    fun onRecommendationCustomAction(
        action: String,
        recommendationContentTitle: String,
        recommendationContentId: String,
        recommendationMediaId: String,
        recommendationPosition: Int
    )

    /**
     * enable and disable switch reporting on or off without ending the provider.
     */
    fun enable()

    fun disable()
}
