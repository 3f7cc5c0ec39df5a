package ca.zenvazo.jasper.common

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Display
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.core.os.HandlerCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import ca.zenvazo.jasper.advertising.impl.JasperAdExclusionRulesHelper
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperContentBasedExclusionRule
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.common.analytics.JasperAnalyticsCollector
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.player.DrmLevelManager
import ca.zenvazo.jasper.common.player.PlayerDataSource
import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.common.utils.launchOnMain
import ca.zenvazo.jasper.common.utils.isAndroidTv
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackPerformanceRestrictions
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.JasperUnsupportedPlatformError
import ca.zenvazo.jasper.utils.randomUUID
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.UiElement
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

@OptIn(UnstableApi::class)
class AndroidPlayerWrapper(
    jasperPlayerView: JasperPlayerViewInterface,
    private val drmLevelManager: DrmLevelManager,
    private val uiLanguage: Publisher<JasperLanguage>,
) : JasperPlatformPlayer, Player.Listener {

    private val playerView = jasperPlayerView
    private var pendingMute: Boolean? = null
    private var eventListener: ExoPlayerEventListener? = null

    internal var obstructionsPending = true
    private val context: Context = jasperPlayerView.playerViewContext
    private val cancellableManager: CancellableManager = CancellableManager()
    private val promiseCancellableManager: CancellableManager = CancellableManager()
    internal var exoPlayer: ExoPlayer? = null
    internal var adExoPlayer: AdExoPlayer? = null
    private var playerDataSource: PlayerDataSource? = null
    private var adsLoader: ImaAdsLoader? = null
    internal var live = false
    private var tracksHelper: ExoPlayerTracksHelper? = null
    internal var closedCaptionsHandledExternally = false
    private var skipPreviousAdBreaks = false

    internal val cancellableProvider = CancellableManagerProvider()

    override val isCasting: Publisher<Boolean> = getCaster().castConnectionState.map { isCastConnected(it) }
    override val isAirplayAvailable: Publisher<Boolean> = just(false)
    override val isAirplayStreaming: Publisher<Boolean> = just(false)
    override val airplayExternalDisplay: Publisher<String?> = Publishers.empty()

    override val currentTime: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)

    override val liveDate: BehaviorSubject<Instant> = Publishers.behaviorSubject()

    override val chromecastCurrentTime: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)
    /**
     * Duration starts as an empty optional until the player reports one.
     */
    override val duration: BehaviorSubject<JasperOptional<Long>> = Publishers.behaviorSubject(JasperOptional(null))
    override val playerState: BehaviorSubject<JasperPlayerState> = Publishers.behaviorSubject(JasperPlayerState.NOT_SET)

    private val adBreakCurrentTimeSubject: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)
    private val adBreakDurationSubject: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)

    override val adBreakCurrentTime: Publisher<Long> = adBreakCurrentTimeSubject.distinctUntilChanged()
    override val adBreakDuration: Publisher<Long> = adBreakDurationSubject.distinctUntilChanged()

    override val adBreakTotalAds: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    override val adBreakAdPosition: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    override val initialCastTime: Promise<Long?> get() = Promise.from(currentTime as Publisher<Long?>, promiseCancellableManager)

    override val playerId = randomUUID()
    override val playerError: BehaviorSubject<JasperOptional<JasperPlatformPlayerError>> = Publishers.behaviorSubject()

    override val adBreaks: BehaviorSubject<List<JasperAdBreak>> = Publishers.behaviorSubject()

    override val isPictureInPictureActive: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val isPictureInPictureAvailable: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val supportedHDRFormat: JasperSupportedHDRFormat = detectHdrFormat(context)
    override val isFullscreen: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override val analyticsTelemetryEvent: BehaviorSubject<JasperTelemetryEvent?> = Publishers.behaviorSubject()

    override val effectiveManifestType: Publisher<JasperManifestType> = just(JasperManifestType.DASH_WIDEVINE)

    override val selectedAudioTrack: BehaviorSubject<JasperPlayerTrack.Audio> = Publishers.behaviorSubject()
    override val selectedTextTrack: BehaviorSubject<JasperPlayerTrack.Text> = Publishers.behaviorSubject(JasperPlayerTrack.Text.Companion.none)

    override val qualityLevels: BehaviorSubject<MutableList<JasperQualityLevel>> = Publishers.behaviorSubject(mutableListOf())
    override val selectedQualityLevel: BehaviorSubject<JasperQualityLevel> = Publishers.behaviorSubject()

    override val currentAdContent: BehaviorSubject<JasperAdContent> = Publishers.behaviorSubject(JasperAdContent.Companion.noAd)
    override val adEvent: BehaviorSubject<JasperAdEvent> = Publishers.behaviorSubject()

    override val selectedVideoTrackAnalyticsInformation: BehaviorSubject<JasperPlayerTrack.Video> =
        Publishers.behaviorSubject(
            JasperPlayerTrack.Video("und")
        )

    override val droppedFrameCount: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    override val nativePlayer: BehaviorSubject<Any> = Publishers.behaviorSubject()


    override val playbackSpeedFactor: BehaviorSubject<Float> = Publishers.behaviorSubject(1.0f)

    override val playerTracks: BehaviorSubject<List<JasperPlayerTrack>> = Publishers.behaviorSubject()

    override val manuallySelectedClosedCaptionsActiveState = Publishers.behaviorSubject<Boolean>()

    override val manuallySelectedDescribedVideoActiveState = Publishers.behaviorSubject<Boolean>()

    override val isAutoPlayAllowed: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override val isPlaybackObscuredDueToInsufficientExternalProtection: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(false)

    override val isPlayerAllowedToStartPlaying: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(true)

    override val isMuted: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override val defaultStreamingControlConfiguration = JasperStreamingControlConfiguration(
        JasperBrandPlayerStreamingControlErrorStrategyConfiguration(
            null,
            JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(null, null, 8000, 8000)
        ),
        JasperBrandPlayerStreamingControlBufferingConfiguration(
            null,
            JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
                bufferingFractionToLiveEdge = 0.75f,
                minimumBufferDurationInMilliseconds = 50_000,
                maximumBufferDurationInMilliseconds = 50_000,
                bufferForInitialPlaybackInMilliseconds = 2500,
                bufferForPlaybackAfterRebufferingInMilliseconds = 5000
            )
        )
    )
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val playbackStateBuilder: PlaybackStateCompat.Builder = PlaybackStateCompat.Builder()
    private val mediaSession: MediaSessionCompat = MediaSessionCompat(context, "JasperPlayer").also {
        it.setPlaybackState(playbackStateBuilder.build())
    }

    override val currentClosedCaptions: BehaviorSubject<List<String>> = Publishers.behaviorSubject()

    override fun handleError(error: JasperPlayerError): Boolean {
        // The error state is published at once. The media session update waits for the main
        // thread.
        playerState.value = JasperPlayerState.ERROR
        context.launchOnMain {
            playbackStateBuilder.setState(
                PlaybackStateCompat.STATE_ERROR,
                exoPlayer?.currentPosition ?: 0,
                0f
            )
            mediaSession.setPlaybackState(playbackStateBuilder.build())
        }
        return playerView.handleError(error)
    }

    /**
     * Subscriptions and the media session are torn down first and pending handler work is cleared.
     * The player itself is then released on the UI thread queue.
     */
    override fun destroy() {
        cancellableProvider.cancel()
        cancellableManager.cancel()
        promiseCancellableManager.cancel()
        playerView.onPlayerItemChanged(null)
        playerState.value = JasperPlayerState.DESTROYED
        mediaSession.isActive = false
        mediaSession.release()
        mainHandler.removeCallbacksAndMessages(null)
        // Releasing the player is posted, so it runs after the synchronous cleanup above.
        UIThreadDispatchQueue().dispatch {
            releasePlayer()
        }
    }

    override fun play() {
        context.launchOnMain {
            exoPlayer?.play()
        }
    }

    override fun pause() {
        context.launchOnMain {
            exoPlayer?.pause()
            playbackStateBuilder.setState(
                PlaybackStateCompat.STATE_PAUSED,
                exoPlayer?.currentPosition ?: 0,
                0f
            )
            mediaSession.setPlaybackState(playbackStateBuilder.build())
        }
    }

    override fun requestAdsWithCurrentAdRequest(playAdsAfterTimeInSeconds: Int) {
        // no-op
    }

    internal fun onAdsInitialized() {
        JasperLogger.instance.d("AndroidPlayerWrapper", "onAdsInitialized")
    }

    internal fun onAdsLoaded() {
        JasperLogger.instance.d("AndroidPlayerWrapper", "onAdsLoaded")
        // Friendly obstructions are registered only once, on the first ads-loaded event after
        // construction.
        if (obstructionsPending) {
            JasperLogger.instance.d("AndroidPlayerWrapper", "registering friendly obstructions")
            registerFriendlyObstructions()
            obstructionsPending = false
        }
    }

    internal fun onAdsFinishedPlaying() {
        JasperLogger.instance.d("AndroidPlayerWrapper", "onAdsFinishedPlaying")
        syncPlayerState()
    }

    private fun attachPlayerListeners(player: ExoPlayer) {
        addPlayerListener(player)
        setupAnalytics(player)
    }

    private fun scheduleAdBreakRefresh() {
        HandlerCompat.postDelayed(mainHandler, ::refreshAdBreaks, null, 1000)
    }

    private fun registerFriendlyObstructions() {
        adsLoader?.adDisplayContainer?.let { displayContainer ->
            playerView.registerFriendlyObstructions(
                displayContainer,
                ImaSdkFactory.getInstance()
            )
        } ?: JasperLogger.instance.d("AndroidPlayerWrapper", "Ad Container is nil")
    }

    internal fun reattachAdsLoader() {
        // The existing loader is released, and then the current ad player is attached to it.
        adsLoader?.release()
        this.adExoPlayer?.player?.let {
            adsLoader?.setPlayer(
                it
            )
        }
    }

    private fun applyMute(muted: Boolean) {
        exoPlayer?.let {
            if (muted) {
                it.volume = 0f
                isMuted.value = true
            } else {
                it.volume = 1f
                isMuted.value = false
            }
            // The second argument controls audio focus handling, so muted playback does not take
            // audio focus from other apps.
            it.setAudioAttributes(
                AudioAttributes.DEFAULT,
                !muted
            )
        } ?: JasperLogger.instance.d("AndroidPlayerWrapper", "Could not set mute, player is null")
    }

    private fun startAdsPlayback(
        jasperIMAParameters: JasperIMAParameters,
        jasperAdvertisingConfiguration: JasperBrandAdvertisingConfiguration?,
        jasperPlaybackInformation: JasperPlaybackInformation,
        overrideContentBasedExclusionRule: Boolean,
        playerWasPrepared: () -> Unit,
        uiLanguage: JasperLanguage,
    ) {
        // The player setup is queued before DRM playback, so the media source loader finds a built
        // player.
        createPlayer(
            imaParameters = jasperIMAParameters,
            language = uiLanguage,
            adRenderingSettings = jasperAdvertisingConfiguration?.videoAd?.renderingSettings,
            publisherProvidedIdentifier = jasperIMAParameters.publisherProvidedIdentifier,
            analyticsEnabled = true,
            mediaSourceFactory = null,
            streamingControlConfiguration = jasperPlaybackInformation.streamingControlConfiguration,
            startPositionInSeconds = jasperPlaybackInformation.startPositionInSeconds,
            contentBasedRule = jasperAdvertisingConfiguration?.videoAd?.exclusionRules?.contentBased?.rule,
            overrideContentBasedExclusionRule = overrideContentBasedExclusionRule,
            performanceRestrictions = jasperPlaybackInformation.performanceRestrictions
        )
        startDrmPlayback(
            playbackInformation = jasperPlaybackInformation,
            imaAdTag = jasperIMAParameters.adTag,
            playerWasPrepared = playerWasPrepared
        )
    }

    private fun createPlayer(
        imaParameters: JasperIMAParameters?,
        language: JasperLanguage,
        adRenderingSettings: JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration?,
        publisherProvidedIdentifier: String?,
        analyticsEnabled: Boolean,
        mediaSourceFactory: MediaSource.Factory?,
        streamingControlConfiguration: JasperStreamingControlConfiguration?,
        startPositionInSeconds: Double,
        contentBasedRule: String?,
        overrideContentBasedExclusionRule: Boolean,
        performanceRestrictions: JasperPlaybackPerformanceRestrictions,
    ) {
        val shouldSkip = JasperAdExclusionRulesHelper.shouldSkipPreviousAdBreaks(
            JasperContentBasedExclusionRule.Companion.fromConfigValue(contentBasedRule),
            startPositionInSeconds,
            overrideContentBasedExclusionRule
        )
        // An existing player can be reused as long as the ad break skipping behaviour is unchanged
        if (exoPlayer != null && shouldSkip == skipPreviousAdBreaks) {
            exoPlayer?.let { attachPlayerListeners(it) }
            return
        }
        context.launchOnMain {
            // This drops any pending progress and ad break polls tied to the previous player
            // before the new one is created.
            mainHandler.removeCallbacksAndMessages(null)
            val analyticsCollector = JasperAnalyticsCollector(droppedFrameCount)
            val loadControl: LoadControl = createLoadControl(streamingControlConfiguration)
            val trackSelector: DefaultTrackSelector = createTrackSelector(streamingControlConfiguration)
            val playerBuilder = DefaultRenderersFactory(context)
                .apply {
                    setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    setEnableDecoderFallback(true)
                }.let {
                    ExoPlayer.Builder(context, it)
                }.apply {
                    setLoadControl(loadControl)
                    setTrackSelector(trackSelector)
                    setSeekParameters(SeekParameters.CLOSEST_SYNC)
                    if (analyticsEnabled) {
                        setAnalyticsCollector(analyticsCollector)
                    }
                    mediaSourceFactory?.let { setMediaSourceFactory(it) }
                }
            val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
                this.language = language.code
                publisherProvidedIdentifier?.let { this.ppid = it }
            }
            val adEventsListener =
                ExoPlayerAdEventListener(
                    playerView,
                    currentAdContent,
                    playerState,
                    adEvent,
                    adBreakCurrentTimeSubject,
                    adBreakDurationSubject,
                    adBreakTotalAds,
                    adBreakAdPosition,
                    analyticsTelemetryEvent,
                    AdsInitializedCallback(this@AndroidPlayerWrapper),
                    AdsFinishedCallback(this@AndroidPlayerWrapper),
                    AdsLoadedCallback(this@AndroidPlayerWrapper),
                    imaParameters
                )
            // This is recorded here so the reuse check above compares against the value the
            // current ads loader was built with.
            skipPreviousAdBreaks = shouldSkip
            adsLoaderBuilder.apply {
                setImaSdkSettings(imaSdkSettings)
                setAdEventListener(adEventsListener)
                setAdErrorListener(adEventsListener)
                setVideoAdPlayerCallback(adEventsListener)
                // If earlier ad breaks are to be skipped, ads scheduled before the start position
                // are not played.
                setPlayAdBeforeStartPosition(!shouldSkip)
                if (isAndroidTv(context)) {
                    setAdUiElements(setOf(UiElement.AD_ATTRIBUTION))
                }
                adRenderingSettings?.maximumBitrateInKbps?.let {
                    // Configuration is in kbps and IMA expects bps. For example, 3000 kbps becomes
                    // 3,000,000.
                    setMaxMediaBitrate(it.toInt() * 1000)
                }
                adRenderingSettings?.mediaLoadTimeoutInMilliseconds?.let {
                    setMediaLoadTimeoutMs(it.toInt())
                }
                adRenderingSettings?.vastLoadTimeoutInMilliseconds?.let {
                    setVastLoadTimeoutMs(it.toInt())
                }
            }
            this@AndroidPlayerWrapper.adsLoader?.let {
                it.setPlayer(null)
                it.release()
            }
            exoPlayer?.release()
            val adsLoader = adsLoaderBuilder.build()
            adExoPlayer = AdExoPlayer(context, adsLoader, playerView, playerBuilder)
            exoPlayer = adExoPlayer?.player
            this@AndroidPlayerWrapper.adsLoader = adsLoader
            // Refresh ad breaks
            refreshAdBreaks()
            tracksHelper = ExoPlayerTracksHelper(
                trackSelector,
                playerTracks,
                selectedAudioTrack,
                selectedTextTrack,
                selectedVideoTrackAnalyticsInformation,
                qualityLevels,
                selectedQualityLevel
            )

            exoPlayer?.let { attachPlayerListeners(it) }

            // A mute requested before any player existed is applied now that one exists.
            pendingMute?.let {
                JasperLogger.instance.d("AndroidPlayerWrapper", "Set initial muted state to $it")
                applyMute(it)
            }
            nativePlayer.value = exoPlayer
            playerView.setPlayer(exoPlayer)
            // This starts the self-rescheduling progress loop for the new player.
            updateProgress()
            // Apply performance restrictions
            applyPerformanceRestrictions(performanceRestrictions)
        }
    }

    /**
     * Tunnelling needs an explicit enabled flag, and the device model must not be in the excluded
     * list. A null configuration means no tunnelling.
     */
    private fun isTunnelingAllowed(streamingControlConfiguration: JasperStreamingControlConfiguration?): Boolean {
        val isEnabled = streamingControlConfiguration?.playbackConfiguration?.android?.tunneling?.enabled == true
        val isDeviceExcluded =
            streamingControlConfiguration?.playbackConfiguration?.android?.tunneling?.excludedDevices
                ?.contains(Build.MODEL) ?: false
        return isEnabled && !isDeviceExcluded
    }

    /**
     * This polls every second until the timeline is non-empty and the current window has a known
     * duration. After that it keeps re-posting itself, so the ad break list tracks timeline
     * changes. The loop only stops when the main handler is cleared.
     */
    private fun refreshAdBreaks() {
        val timeline = exoPlayer?.currentTimeline
        if (timeline == null || timeline.isEmpty) {
            scheduleAdBreakRefresh()
            return
        }
        val window = Timeline.Window()
        val period = Timeline.Period()
        exoPlayer?.let {
            timeline.getWindow(it.currentMediaItemIndex, window)
            // An unset duration means the window is still loading, so ad group times cannot be
            // placed yet.
            if (window.durationUs == C.TIME_UNSET) {
                scheduleAdBreakRefresh()
                return
            }
            timeline.getPeriod(window.firstPeriodIndex, period)
            val adBreaks = mutableListOf<JasperAdBreak>()
            for (i in 0 until period.adGroupCount) {
                val absoluteTimeInPeriodUs = period.getAdGroupTimeUs(i)
                // Ad group times are relative to the period. The period offset is added so the
                // values match positions in the window.
                val absoluteTimeInWindowUs = absoluteTimeInPeriodUs + period.positionInWindowUs
                val absoluteTimeInWindowMs = Util.usToMs(absoluteTimeInWindowUs)
                // A group at period time 0 is a pre-roll. A group at TIME_END_OF_SOURCE is a
                // post-roll. Everything else counts as a mid-roll.
                val type = when (absoluteTimeInPeriodUs) {
                    0L -> JasperAdBreakType.PRE_ROLL
                    C.TIME_END_OF_SOURCE -> JasperAdBreakType.POST_ROLL
                    else -> JasperAdBreakType.MID_ROLL
                }
                adBreaks.add(JasperAdBreak(absoluteTimeInWindowMs, type))
            }
            this.adBreaks.value = adBreaks
            scheduleAdBreakRefresh()
        } ?: run {
            scheduleAdBreakRefresh()
        }
    }

    private fun updateProgress() {
        exoPlayer?.let {
            val contentPosition = it.contentPosition
            currentTime.value = contentPosition
            eventListener?.updateLiveDate()
            val state = when (playerState.value) {
                JasperPlayerState.PLAYING,
                JasperPlayerState.PLAYING_AD,
                    -> PlaybackStateCompat.STATE_PLAYING

                JasperPlayerState.PAUSED,
                JasperPlayerState.PAUSED_AD,
                    -> PlaybackStateCompat.STATE_PAUSED

                JasperPlayerState.BUFFERING,
                JasperPlayerState.BUFFERING_AD,
                    -> PlaybackStateCompat.STATE_BUFFERING

                JasperPlayerState.ERROR -> PlaybackStateCompat.STATE_ERROR
                JasperPlayerState.ENDED -> PlaybackStateCompat.STATE_STOPPED
                else -> PlaybackStateCompat.STATE_NONE
            }
            // The media session is told the speed is 1 only while playing, so its position does
            // not advance while paused or buffering.
            val playbackSpeed = if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f
            playbackStateBuilder.setState(state, it.contentPosition, playbackSpeed)
            mediaSession.setPlaybackState(playbackStateBuilder.build())
            // The loop re-posts itself with a delay aimed at the next whole second of content
            // position.
            HandlerCompat.postDelayed(
                mainHandler, ::updateProgress, null,
                calculateProgressDelay(
                    contentPosition = contentPosition,
                    playbackSpeed = it.playbackParameters.speed,
                    isPlaying = it.isPlaying
                )
            )
        }
    }

    private fun updateMediaMetadata(contentMetadata: JasperContentMetadata) {
        val mediaMetadata = MediaMetadataCompat.Builder()
            .putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                contentMetadata.titleWithSeasonAndEpisode
            )
            .build()
        mediaSession.setMetadata(mediaMetadata)
    }

    private fun setupAnalytics(player: ExoPlayer) {
        launchOnMain(context, PlayerListenerReattacher(player, this))
    }

    private fun addPlayerListener(exoPlayer: ExoPlayer) {
        context.launchOnMain {
            // The previous listener is removed first, so a reused player never receives events
            // twice.
            eventListener?.let { exoPlayer.removeListener(it) }
            val newEventListener =
                ExoPlayerEventListener(
                    exoPlayer,
                    playerState,
                    playerError,
                    duration,
                    liveDate,
                    selectedVideoTrackAnalyticsInformation,
                    tracksHelper,
                    live,
                    isAndroidTv(context)
                )
            exoPlayer.addListener(newEventListener)
            this@AndroidPlayerWrapper.eventListener = newEventListener
        }
    }

    private fun startDrmPlayback(
        playbackInformation: JasperPlaybackInformation,
        imaAdTag: String?,
        playerWasPrepared: () -> Unit,
    ) {
        val dataSource = PlayerDataSource(context, playbackInformation.streamingControlConfiguration)
        this.playerDataSource = dataSource

        JasperLogger.instance.d("AndroidPlayerWrapper", "DRM Licence URL: ${playbackInformation.manifestMetadata.widevineDrmLicenceServerUrl}")

        val drmCallback = HttpMediaDrmCallback(
            playbackInformation.manifestMetadata.widevineDrmLicenceServerUrl,
            dataSource.buildHttpDataSourceFactory()
        )

        drmLevelManager.drmLevel?.securityLevel?.let {
            JasperLogger.instance.d("AndroidPlayerWrapper", "Forced DRM: $it")
        }

        val drmSessionManager = DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, dataSource.createMediaDrmProvider(drmLevelManager.drmLevel)).build(drmCallback)
        launchOnMain(context = context,
            MediaSourceLoader(playbackInformation, dataSource, drmSessionManager, this, imaAdTag, playerWasPrepared))
    }

    private fun configureOfflineMediaSource(
        playbackInformation: JasperPlaybackInformation,
        dataSourceFactory: DataSource.Factory,
        closedCaptionsDataSource: DataSource?,
        mediaItem: MediaItem,
        keySetId: ByteArray?,
        playerWasPrepared: () -> Unit,
    ) {
        val offlineMediaDrmCallback = OfflineMediaDrmCallback()
        val drmSessionManager =
            DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID,
                FrameworkMediaDrm.DEFAULT_PROVIDER
            )
                .build(offlineMediaDrmCallback)
        // MODE_PLAYBACK with the stored key set ID plays from the downloaded licence, so the
        // callback is not used for a fresh license request.
        drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, keySetId)
        launchOnMain(
            context = context,
            DashSourceLoader(
                factory = dataSourceFactory,
                item = mediaItem,
                source = closedCaptionsDataSource,
                wrapper = this,
                information = playbackInformation,
                onPrepared = playerWasPrepared,
                manager = drmSessionManager
            )
        )
    }

    private fun applyPerformanceRestrictions(performanceRestrictions: JasperPlaybackPerformanceRestrictions) {
        if (performanceRestrictions.restrictedByMaximumBitrate) {
            val maxQualityLevel = JasperQualityLevel(
                bandwidth = performanceRestrictions.maximumBitrateInKbps * 1000
            )
            tracksHelper?.selectMaxQualityLevel(maxQualityLevel)
        }
    }

    private fun releasePlayer() {
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        adsLoader = null
        exoPlayer?.removeListener(this)
        exoPlayer?.release()
        exoPlayer = null
        playerDataSource = null
        tracksHelper = null
    }

    private fun createTrackSelectionFactory(streamingControlConfiguration: JasperStreamingControlConfiguration?): ExoTrackSelection.Factory {
        // The configured live-edge buffering fraction is only used when buffering configuration is
        // enabled. Otherwise library defaults apply.
        return if (streamingControlConfiguration?.bufferingConfiguration?.enabled == true) {
            val bufferingConfigAndroid = streamingControlConfiguration.bufferingConfiguration?.android
            AdaptiveTrackSelection.Factory(
                AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
                bufferingConfigAndroid?.bufferingFractionToLiveEdge ?: 0.75f,
                Clock.DEFAULT
            )
        } else {
            AdaptiveTrackSelection.Factory()
        }
    }

    private fun getCaster(): JasperCaster = JasperCaster.getInstance(context)

    private fun createLoadControl(streamingControlConfiguration: JasperStreamingControlConfiguration?): LoadControl {
        return if (streamingControlConfiguration?.bufferingConfiguration?.enabled == true) {
            val bufferingConfigAndroid = streamingControlConfiguration.bufferingConfiguration?.android
            // These fallbacks are the same values used in defaultStreamingControlConfiguration.
            val minimumBufferDurationInMilliseconds = bufferingConfigAndroid?.minimumBufferDurationInMilliseconds ?: 50_000
            val maximumBufferDurationInMilliseconds = bufferingConfigAndroid?.maximumBufferDurationInMilliseconds ?: 50_000
            val bufferForInitialPlaybackInMilliseconds = bufferingConfigAndroid?.bufferForInitialPlaybackInMilliseconds ?: 2500
            val newBufferForPlaybackAfterRebufferingInMilliseconds = bufferingConfigAndroid?.bufferForPlaybackAfterRebufferingInMilliseconds ?: 5000
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    minimumBufferDurationInMilliseconds,
                    maximumBufferDurationInMilliseconds,
                    bufferForInitialPlaybackInMilliseconds,
                    newBufferForPlaybackAfterRebufferingInMilliseconds
                ).build()
        } else {
            DefaultLoadControl()
        }
    }

    // Delay until the content position reaches its next whole second, scaled by the playback speed
    private fun calculateProgressDelay(contentPosition: Long, playbackSpeed: Float, isPlaying: Boolean): Long {
        // Worked example: at position 12,300 ms and speed 2.0, 700 ms remain to the next whole
        // second, so the delay is 350 ms. At 12,950 ms and speed 1.0 the raw delay of 50 ms is
        // raised to 200 ms.
        val timeUntilNextSecondBoundary = C.MILLIS_PER_SECOND - (contentPosition % C.MILLIS_PER_SECOND)
        // When paused, stalled or at zero speed, there is no boundary to aim for, so the poll
        // falls back to once per second.
        val delayMs = if (isPlaying && playbackSpeed > 0) {
            (timeUntilNextSecondBoundary / playbackSpeed).toLong()
        } else {
            C.MILLIS_PER_SECOND
        }
        // The clamp keeps the progress loop between 200 ms and 1 s no matter how fast or slow
        // playback runs.
        return delayMs.coerceIn(200, 1000)
    }

    private val adsLoaderBuilder: ImaAdsLoader.Builder = ImaAdsLoader.Builder(context)

    init {
        // Picture-in-picture counts as available only when the device has the feature and the app
        // op is allowed.
        isPictureInPictureAvailable.value = context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && isPictureInPictureAllowed()
    }

    private fun detectHdrFormat(context: Context): JasperSupportedHDRFormat {
        val display = when {
            // From API 30 the display comes from the context. Older versions use the window
            // manager's default display.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> context.display
            else -> @Suppress("DEPRECATION") (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        }

        val supportedHdrTypes = when {
            // From API 34 the supported HDR types are read from the display mode. Older versions
            // use the HDR capabilities.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> display?.mode?.supportedHdrTypes
            else -> @Suppress("DEPRECATION") display?.hdrCapabilities?.supportedHdrTypes
        }

        val isHDR10Supported = supportedHdrTypes?.contains(Display.HdrCapabilities.HDR_TYPE_HDR10) == true
        val isDolbyVisionSupported = supportedHdrTypes?.contains(Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) == true

        JasperLogger.instance.d("AndroidPlayerWrapper", "getSupportedHDRFormat() - isHDR10Supported: $isHDR10Supported - isDolbyVisionSupported: $isDolbyVisionSupported")

        return JasperSupportedHDRFormat(isHDR10Supported, isDolbyVisionSupported)
    }

    private fun createTrackSelector(streamingControlConfiguration: JasperStreamingControlConfiguration?): DefaultTrackSelector {
        val adaptiveTrackSelectionFactory = createTrackSelectionFactory(streamingControlConfiguration)
        val trackSelectorParametersBuilder = DefaultTrackSelector.Parameters.Builder(context)
        if (isTunnelingAllowed(streamingControlConfiguration)) {
            trackSelectorParametersBuilder.setTunnelingEnabled(true)
        }
        return DefaultTrackSelector(
            context,
            trackSelectorParametersBuilder.build(),
            adaptiveTrackSelectionFactory
        )
    }

    private fun isPictureInPictureAllowed(): Boolean {
        val ops = context.applicationContext.packageName
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOpsManager?.unsafeCheckOpNoThrow(
                "android:picture_in_picture", Process.myUid(), ops
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            @Suppress("DEPRECATION") appOpsManager?.checkOpNoThrow(
                "android:picture_in_picture",
                Process.myUid(),
                ops
            ) == AppOpsManager.MODE_ALLOWED
        }
    }

    private fun isCastConnected(it: JasperCastState): Boolean {
        return it == JasperCastState.CONNECTED
    }


    internal fun observeBandwidth(
        bandwidthMeter: DefaultBandwidthMeter,
        bitratePublisher: BehaviorSubject<JasperPlayerTrack.Video>,
    ) {
        bandwidthMeter.addEventListener(
            Handler(Looper.getMainLooper())
        ) { elapsedMs, bytesTransferred, bitrateEstimate ->
            updateVideoBitrate(elapsedMs, bytesTransferred, bitrateEstimate)
        }
    }

    private fun updateVideoBitrate(
        elapsedMs: Int,
        bytesTransferred: Long,
        bitrateEstimate: Long,
    ) {
        selectedVideoTrackAnalyticsInformation.value = selectedVideoTrackAnalyticsInformation.value?.copy(
            bitrate = bitrateEstimate
        )
    }

    internal fun syncPlayerState() {
        // Ad states are mapped to their content equivalents. Any other state is kept as it is.
        val playAdState = when (playerState.value) {
            JasperPlayerState.PLAYING_AD -> JasperPlayerState.PLAYING
            JasperPlayerState.PAUSED_AD -> JasperPlayerState.PAUSED
            JasperPlayerState.BUFFERING_AD -> JasperPlayerState.BUFFERING
            else -> null
        }
        playAdState?.let { playerState.value = it }
        // The stored speed is re-applied with overrideCurrent set to true, so the saved factor is
        // left unchanged.
        Promise.from(playbackSpeedFactor, promiseCancellableManager).onSuccess { setPlaybackSpeed(it, true) }
        // Only an unmuted state is re-applied here. A muted state is left as the player currently
        // has it.
        Promise.from(isMuted, promiseCancellableManager).onSuccess {
            if (!it) context.launchOnMain { applyMute(it) }
        }
    }

    override fun castContent(playbackRequest: JasperPlaybackRequest.Streaming, isLive: Boolean, playerConfig: JasperPlayerConfiguration, brandConfiguration: JasperBrandConfiguration) {
        getCaster().cast(playbackRequest, playerConfig, isLive)
    }

    override fun handleNavigationToSignIn() = playerView.handleNavigationToSignIn()

    override fun handleNavigationToSubscription(contentId: String) = playerView.handleNavigationToSubscription(contentId)

    override fun openMultiplex() = playerView.openMultiplex()

    override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) = playerView.handleNavigationToSignInForUpNext(context)

    override fun setPlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        imaParameters: JasperIMAParameters,
        advertisingConfiguration: JasperBrandAdvertisingConfiguration?,
        overrideContentBasedExclusionRule: Boolean,
        completion: () -> Unit,
    ) {
        mediaSession.isActive = true
        tracksHelper?.reset()
        live = playbackInformation.manifestMetadata.isLive
        // For example, 12.5 s becomes 12,500 ms.
        val startPositionInMilliseconds = (playbackInformation.startPositionInSeconds * 1000).toLong()
        playbackStateBuilder.setState(PlaybackStateCompat.STATE_NONE, startPositionInMilliseconds, 0f)
        mediaSession.setPlaybackState(playbackStateBuilder.build())
        updateMediaMetadata(playbackInformation.contentMetadata)

        // The player is not built until uiLanguage emits, because IMA settings need the language.
        Promise.from(uiLanguage, promiseCancellableManager)
            .onSuccess {
                startAdsPlayback(
                    imaParameters,
                    advertisingConfiguration,
                    playbackInformation,
                    overrideContentBasedExclusionRule,
                    completion,
                    it
                )
            }
    }

    override fun setOfflinePlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        offlinePlaybackRequest: JasperPlaybackRequest.Offline,
        completion: () -> Unit,
    ) {
        mediaSession.isActive = true
        tracksHelper?.reset()
        live = playbackInformation.manifestMetadata.isLive
        val startTimeMs = (playbackInformation.startPositionInSeconds * 1000).toLong()
        playbackStateBuilder.setState(PlaybackStateCompat.STATE_NONE, startTimeMs, 0f)
        mediaSession.setPlaybackState(playbackStateBuilder.build())
        updateMediaMetadata(playbackInformation.contentMetadata)

        val offlineData = offlinePlaybackRequest.data
        val item = offlineData.downloadRequest.toMediaItem()
        val keySetId = offlineData.downloadRequest.keySetId
        // Offline playback has no ads and no analytics. English is passed only because a language
        // is required.
        createPlayer(
            imaParameters = null,
            language = JasperLanguage.EN,
            adRenderingSettings = null,
            publisherProvidedIdentifier = null,
            analyticsEnabled = false,
            mediaSourceFactory = DefaultMediaSourceFactory(offlineData.dataSourceFactory),
            streamingControlConfiguration = playbackInformation.streamingControlConfiguration,
            startPositionInSeconds = playbackInformation.startPositionInSeconds,
            contentBasedRule = null,
            overrideContentBasedExclusionRule = false,
            performanceRestrictions = playbackInformation.performanceRestrictions
        )
        configureOfflineMediaSource(
            playbackInformation = playbackInformation,
            dataSourceFactory = offlineData.dataSourceFactory,
            closedCaptionsDataSource = offlineData.externalClosedCaptionsDataSource,
            mediaItem = item,
            keySetId = keySetId,
            playerWasPrepared = completion
        )
    }

    override fun onCastStarted() {
    }

    override fun setClosedCaptionsFontSize(
        fontSizeInPixel: Int,
        fontSizeMultiplier: JasperFontSizeMultiplier,
    ) {
        // no-op
    }

    override fun setClosedCaptionsHandledExternally(handledExternally: Boolean) {
        closedCaptionsHandledExternally = handledExternally
        playerView.showSubtitleView(!handledExternally)
        exoPlayer?.let {
            setupAnalytics(it)
        }
    }

    override fun setClosedCaptionsPosition(closedCaptionsPosition: JasperClosedCaptionsPosition) {
        // no-op
    }

    override fun setClosedCaptionsStyle(closedCaptionsStyle: JasperClosedCaptionsStyle) {
        // no-op
    }

    override fun onCues(cueGroup: CueGroup) {
        // Each cue line is trimmed of leading and trailing whitespace and control characters, and
        // the lines are rejoined with newlines.
        currentClosedCaptions.value = cueGroup.cues.map { it.text.toString().lines().joinToString("\n") { it.trim { it <= ' ' } } }
    }

    override fun setCustomInitialSegmentLimitEnabled(enabled: Boolean) {
        // no-op
    }

    override val isCastingAvailable: Publisher<Boolean>
        get() {
        return just(getCaster().isCastApiAvailable)
    }

    override fun handleFloatTransition(isFloating: Boolean) {

    }

    override fun setTextTrack(textTrack: JasperPlayerTrack.Text) {
        tracksHelper?.selectTextTrack(textTrack)
    }

    override fun setQualityLevel(qualityLevel: JasperQualityLevel) {
        tracksHelper?.selectMaxQualityLevel(qualityLevel)
    }

    override fun setInitialQualityLevel(videoQuality: JasperVideoQuality?) {
        // no-op
    }

    override fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        tracksHelper?.selectAudioTrack(audioTrack)
    }

    override fun onControlsOverlayVisibilityChanged(isVisible: Boolean) = playerView.onControlsOverlayVisibilityChanged(isVisible)

    override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) = playerView.onPlayerItemChanged(contentMetadata)

    override fun onPlayerPositionChanged(positionInSeconds: Int) = playerView.onPlayerPositionChanged(positionInSeconds)

    override fun onAdEvent(event: JasperAdEvent) = playerView.onAdEvent(event)

    override fun onPlayerStateChanged(state: JasperPlayerState) = playerView.onPlayerStateChanged(state)

    override fun onPlayerPlaybackSessionEnded() = playerView.onPlayerPlaybackSessionEnded()

    override fun onAdClickThrough(fromButton: Boolean) = Unit

    override fun onUserInteraction(userInteraction: JasperUserInteraction) = playerView.onUserInteraction(userInteraction)

    override fun setIsPictureInPictureActive(isActive: Boolean) {
        isPictureInPictureActive.value = isActive
    }

    override fun setIsFullscreen(isFullscreen: Boolean) {
        this.isFullscreen.value = isFullscreen
    }

    override fun toggleFullscreen() = playerView.toggleFullscreen()

    override fun startPictureInPicture() = setIsPictureInPictureActive(playerView.startPictureInPicture())

    override fun stopPictureInPicture() = setIsPictureInPictureActive(false)

    override fun navigateBack() = playerView.navigateBack()

    override fun unloadCurrentContentIfNeeded(): Promise<Unit> = Promise.Companion.create { resolve, _ ->
        launchOnMain(context, PlayerStopper(this, resolve))
    }

    override fun startAirPlay() {}

    override fun setAirplayEnabled(enabled: Boolean) {}

    override fun setTvClosedCaptionsStyle(closedCaptionsStyle: JasperTvCaptionsStyleConfiguration) = playerView.configureTvClosedCaptionsStyle(closedCaptionsStyle)

    override fun loadExternalTextTrack(manifestUrl: String): Promise<Unit> = Promise.Companion.reject(JasperUnsupportedPlatformError())

    override fun setPlaybackSpeed(speed: Float, overrideCurrent: Boolean) {
        // With overrideCurrent false the speed is saved as the user's factor. syncPlayerState
        // restores it later.
        if (!overrideCurrent) playbackSpeedFactor.value = speed
        context.launchOnMain {
            exoPlayer?.setPlaybackSpeed(speed)
        }
    }

    override fun resumeToLive() {
        context.launchOnMain {
            // For live streams the default position is the live edge.
            exoPlayer?.seekToDefaultPosition()
            exoPlayer?.play()
        }
    }

    override fun setMute(isMuted: Boolean) {
        // With no player yet, the value is stored and applied by createPlayer after the player is
        // built.
        if (exoPlayer == null) {
            pendingMute = isMuted
        } else {
            context.launchOnMain {
                applyMute(isMuted)
            }
        }
    }

    override fun setAdsVolume(volume: Double) {
        context.launchOnMain {
            // This sets the player volume directly and does not update isMuted.
            exoPlayer?.volume = volume.toFloat()
        }
    }

    override fun setPlayerState(playerState: JasperPlayerState) {
        this.playerState.value = playerState
    }

    override fun seekTo(positionInMilliseconds: Long, completion: () -> Unit) {
        context.launchOnMain {
            exoPlayer?.seekTo(positionInMilliseconds)
            // The target position is published immediately, so observers see it before the next
            // progress tick.
            currentTime.value = positionInMilliseconds
            completion()
        }
    }

    override fun setUpNextDisabled(disabled: Boolean) {
        // no-op
    }

    companion object
}
