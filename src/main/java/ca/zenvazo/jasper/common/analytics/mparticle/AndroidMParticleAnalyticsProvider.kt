package ca.zenvazo.jasper.common.analytics.mparticle

import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent.Companion.withDefaultRecommendationAttributes
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent.Companion.withMissingMediaAttributesOnCoreCustomEvents
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleMediaSession
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsProvider
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.dispatchers.JasperAdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone
import ca.zenvazo.jasper.telemetry.listeners.JasperMParticleStreamType

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaSegment
import com.mparticle.media.events.Options

class AndroidMParticleAnalyticsProvider : JasperPlatformMParticleAnalyticsProvider {

    /**
     * The SDK instance is looked up once, on first use, and cached even when it is null, so an SDK
     * started later than that first access is never picked up by this provider.
     */
    private val particleLazy = lazy(::fetchParticleInstance)

    private var mediaSession: MediaSession? = null
    private var platformId: String? = null
    private var smartId: String? = null
    private var profileId: String? = null

    private var currentContent: JasperMParticleContent? = null

    private fun fetchParticleInstance(): MParticle? = MParticle.getInstance()

    private val particle: MParticle?
        get() = particleLazy.value

    /**
     * The platform owns the SDK lifecycle; configuration only checks that an instance exists and
     * rejects with UnavailableAnalyticsSDK when it does not.
     */
    override fun configure(configuration: JasperPlatformMParticleAnalyticsConfiguration): Promise<Unit> = if (particle == null) {
        println("MParticle must be provided and started by the platform")
        Promise.reject(UnavailableAnalyticsSDK())
    } else {
        Promise.resolve(Unit)
    }

    override fun disable() {
        // Nothing to do
    }

    override fun enable() {
        // Nothing to do
    }

    /**
     * The ids must be stored before the session start is logged, because buildOptions reads them
     * from the fields rather than from these parameters.
     */
    override fun onSessionStarted(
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
    ) {
        // A new session replaces any previous one without logging its end, so callers are expected
        // to call onSessionEnded first.
        mediaSession = MediaSession.builder {
            setMparticle(particle)
            setTitle(content.contentTitle)
            setMediaContentId(content.contentId)
            setContentType("Video")
            setDuration(content.durationInMs)
            setStreamType(content.streamType.toStreamTypeName())
            setMediaContentCompleteLimit(contentCompleteLimitInPercentage)
            setLogMediaEvents(true)
            setLogMPEvents(true)
        }

        // These fields are also read by events that have no media session, such as
        // onRecommendationDisplayed, so they outlive the session they came from.
        this.platformId = platformId
        this.smartId = smartId
        this.profileId = profileId

        currentContent = content

        val platformVersion = "JasperAndroid $platformVersion"

        val mParticleAttributes = content.toMediaSessionStartAttributes(
            "MP4",
            platformVersion,
            mediaSessionPlayType,
            multiplexSessionId = multiplexSessionId,
            shelfTrackData = shelfTrackData
        )

        mediaSession?.logMediaSessionStart(
            options = buildOptions(
                positionInMs = positionInMs,
                attributes = mParticleAttributes
            )
        )
    }

    /**
     * Unlike onPaused, the play event carries no position; positionInMs is accepted but not passed
     * on.
     */
    override fun onPlaying(playType: String, positionInMs: Long) {
        mediaSession?.logPlay(buildOptions(attributes = JasperMParticleContent.getPlayAttributes(playType)))
    }

    override fun onPaused(positionInMs: Long) {
        mediaSession?.logPause(options = buildOptions(positionInMs = positionInMs))
    }

    /**
     * Seek position goes in the dedicated argument, so the options carry only the default
     * attributes.
     */
    override fun onSeekStart(positionInMs: Long) {
        mediaSession?.logSeekStart(positionInMs = positionInMs, options = buildOptions())
    }

    override fun onSeekEnd(positionInMs: Long) {
        mediaSession?.logSeekEnd(positionInMs = positionInMs, options = buildOptions())
    }

    /**
     * Control-change events are sent as custom media events through logEvent, not through a
     * MediaSession log method, so currentContent is merged in to fill media attributes those
     * events would otherwise lack.
     */
    override fun onAudioTrackChanged() {
        mediaSession?.let {
            MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(
                    attributes = JasperMParticleContent.getAudioTrackControlChangeAttributes(it.sessionId ?: "")
                        .withMissingMediaAttributesOnCoreCustomEvents(currentContent)
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    override fun onClosedCaptionChanged(enabled: Boolean) {
        mediaSession?.let {
            MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(
                    attributes = JasperMParticleContent.getClosedCaptionControlChangeAttributes(
                            it.sessionId ?: "",
                            enabled
                        ).withMissingMediaAttributesOnCoreCustomEvents(currentContent)
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    override fun onContentEnded(positionInMs: Long) {
        mediaSession?.logMediaContentEnd(options = buildOptions(positionInMs = positionInMs))
    }

    override fun onRecommendationCustomAction(
        action: String,
        recommendationContentTitle: String,
        recommendationContentId: String,
        recommendationMediaId: String,
        recommendationPosition: Int
    ) {
        mediaSession?.let {
            MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(
                    attributes = JasperMParticleContent.getRecommendationControlChangeAttributes(
                                it.sessionId ?: "",
                                action
                            ).withDefaultRecommendationAttributes(recommendationContentTitle, recommendationContentId, recommendationPosition).withMissingMediaAttributesOnCoreCustomEvents(currentContent)
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    override fun onRecommendationDisplayed(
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
    ) {
        // This event is logged even with no active media session, using whatever ids were stored
        // last.
        particle?.logEvent(
            MPEvent.Builder("reco_displayed").apply {
                eventType(MParticle.EventType.Other)
                customAttributes(
                    with(JasperMParticleContent) { (JasperMParticleContent.getRecommendationDisplayedAttributes(
                            recommendationFeaturePlacement,
                            recommendationContentTitle,
                            recommendationContentId,
                            recommendationMediaId,
                            recommendationPosition,
                            currentlyPlayingContentTitle,
                            currentlyPlayingContentId,
                            currentlyPlayingMediaId,
                            playbackLanguage,
                            shelfPAPIId
                        )).withDefaultAttributes(
                        smartId = smartId,
                        platformId = platformId,
                        profileId = profileId
        ) }
                )
            }.build()
        )
    }

    override fun onMute(muted: Boolean) {
        mediaSession?.let {
            MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(
                    attributes = JasperMParticleContent.getMuteControlChangeAttributes(
                            it.sessionId ?: "",
                            muted
                        ).withMissingMediaAttributesOnCoreCustomEvents(currentContent)
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        mediaSession?.let {
            MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(
                    attributes = JasperMParticleContent.getFullscreenControlChangeAttributes(
                            it.sessionId ?: "",
                            isFullscreen
                        ).withMissingMediaAttributesOnCoreCustomEvents(currentContent)
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    override fun onAdBreakStarted(adBreakId: String, adBreakDurationInMs: Long, positionInMs: Long) {
        mediaSession?.logAdBreakStart(
            adBreak = MediaAdBreak(
                id = adBreakId,
                duration = adBreakDurationInMs
            ),
            options = buildOptions(positionInMs = positionInMs)
        )
    }

    override fun onAdBreakEnded(adBreakId: String, positionInMs: Long) {
        mediaSession?.logAdBreakEnd(options = buildOptions(positionInMs = positionInMs, attributes = JasperMParticleContent.getAdDefaultAttributes(adBreakId = adBreakId)))
    }

    override fun onAdStarted(
        id: String,
        title: String,
        durationInMs: Long,
        positionInAdBreak: Int,
        advertiserName: String,
        adBreakId: String,
        adBreakType: String,
        positionInMs: Long
    ) {
        mediaSession?.logAdStart(
            ad = MediaAd().apply {
                this.id = id
                this.title = title
                this.duration = durationInMs
                this.position = positionInAdBreak
                this.advertiser = advertiserName
                this.placement = adBreakType
            },
            options = buildOptions(positionInMs = positionInMs, attributes = JasperMParticleContent.getAdDefaultAttributes(adBreakId = adBreakId))
        )
    }

    override fun onAdEnded(id: String, adBreakId: String, positionInMs: Long) {
        // The ad end carries both ad and break ids so the end can be matched to its start.
        mediaSession?.logAdEnd(options = buildOptions(positionInMs = positionInMs, attributes = JasperMParticleContent.getAdEndedAttributes(adId = id, adBreakId = adBreakId)))
    }

    override fun onAdClickThrough(adBreakId: String) {
        mediaSession?.logAdClick(options = buildOptions(attributes = JasperMParticleContent.getAdDefaultAttributes(adBreakId = adBreakId)))
    }

    override fun onSkipBreak(breakType: JasperBreak.Type) {
        mediaSession?.let {
            MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(
                    attributes = JasperMParticleContent.getSkipBreakControlChangeAttributes(
                            it.sessionId ?: "",
                            breakType
                        ).withMissingMediaAttributesOnCoreCustomEvents(currentContent)
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    override fun onSegmentStarted(segment: JasperAdSegment, positionInMs: Long) {
        mediaSession?.logSegmentStart(
            segment = MediaSegment(segment.title, segment.index, segment.totalDurationInMs),
            options = buildOptions(positionInMs = positionInMs)
        )
    }

    override fun onSegmentCompleted(segment: JasperAdSegment, positionInMs: Long) {
        mediaSession?.logSegmentEnd(
            options = buildOptions(positionInMs = positionInMs, attributes = JasperMParticleContent.getSegmentCompletedAttributes(segment, positionInMs))
        )
    }

    override fun onMilestoneReached(
        milestone: JasperMilestone,
        positionInMs: Long,
        contentId: String,
        mediaId: String,
        playbackLanguage: String,
        shelfTrackData: JasperShelfTrackData
    ) {
        mediaSession?.let {
            MediaEvent(
                it,
                "Playhead Milestone",
                options = buildOptions(
                    attributes = JasperMParticleContent.getMilestoneReachedAttributes(
                        milestone,
                        it.sessionId ?: "",
                        positionInMs,
                        contentId,
                        mediaId,
                        playbackLanguage,
                        shelfTrackData
                    )
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    /**
     * Pulse attributes come from the SDK's own running totals, so they reflect every ad, segment
     * and time counter logged on this session so far.
     */
    override fun onMediaPulse(positionInMs: Long, playerState: JasperPlayerState, pictureInPictureActive: Boolean) {
        mediaSession?.let { session ->
            // Snapshot of the current mParticle media session used to build the pulse attributes
            val jasperSession = JasperMParticleMediaSession(
                streamType = session.streamType,
                contentType = session.contentType,
                contentDuration = session.duration ?: 0L,
                mediaSessionAdObjects = session.mediaSessionAdObjects.toString(),
                mediaSessionAdTotal = session.mediaSessionAdTotal,
                mediaAdTimeSpentRate = session.mediaAdTimeSpentRate.toFloat(),
                mediaTotalAdTimeSpent = session.mediaTotalAdTimeSpent.toInt(),
                mediaSessionSegmentTotal = session.mediaSessionSegmentTotal,
                mediaContentComplete = session.mediaContentComplete,
                mediaContentTimeSpent = session.mediaContentTimeSpent.toInt(),
                mediaTimeSpent = session.mediaTimeSpent,
                mediaSessionEndTime = session.mediaSessionEndTimestamp,
                mediaSessionStartTime = session.mediaSessionStartTimestamp,
                contentTitle = session.title,
                contentId = session.mediaContentId,
                mediaSessionId = session.sessionId ?: "",
                platformId = platformId ?: "",
                profileId = profileId,
                smartId = smartId
            )

            MediaEvent(
                mediaSession = session,
                eventName = "Media Session Pulse",
                options = buildOptions(
                    attributes = jasperSession.toPulseAttributes(
                        playerState,
                        positionInMs,
                        pictureInPictureActive
                    )
                )
            ).also { particle?.logEvent(it.toMPEvent()) }
        }
    }

    /**
     * Kept alongside onMediaPulse; the session id is an empty string when no session exists, but
     * nothing is logged in that case.
     */
    @Deprecated(message = "To be removed once all platforms implement the onMediaPulse event.")
    override fun onSessionKeepAlive(positionInMs: Long) {
        val sessionId = mediaSession?.sessionId ?: ""
        val mParticleAttributes = JasperMParticleContent.getKeepAliveAttributes(
            sessionId,
            positionInMs
        )

        mediaSession?.let { session ->
            particle?.logEvent(
                MediaEvent(session, "Keep Alive Session", options = buildOptions(attributes = mParticleAttributes)).toMPEvent()
            )
        }
    }

    /**
     * Clearing the session makes every later media callback a no-op until onSessionStarted builds
     * a new one; the stored ids and currentContent are kept and reused by the next session.
     */
    override fun onSessionEnded(positionInMs: Long) {
        mediaSession?.logMediaSessionEnd(options = buildOptions(positionInMs = positionInMs))
        mediaSession = null
    }

    /**
     * Every option set carries the smartId, platformId and profileId stored by the last
     * onSessionStarted; before any session start they are null, and a null positionInMs leaves the
     * position unset.
     */
    private fun buildOptions(
        positionInMs: Long? = null,
        attributes: Map<String, String> = emptyMap(),
    ): Options {
        val defaultAttributes = with(JasperMParticleContent) { (attributes).withDefaultAttributes(
            smartId = smartId,
            platformId = platformId,
            profileId = profileId
        ) }

        return Options(positionInMs, defaultAttributes)
    }

    /**
     * Only LIVE maps to a live stream; every other stream type is reported as on-demand.
     */
    private fun JasperMParticleStreamType.toStreamTypeName(): String =
        when (this) {
            JasperMParticleStreamType.LIVE -> "LiveStream"
            else -> "OnDemand"
        }

    companion object
}
