package ca.zenvazo.lib.vidi.player.controller

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.VideoPlayerError
import ca.zenvazo.lib.vidi.player.VideoPlayerErrorListener
import ca.zenvazo.lib.vidi.player.VideoPlayerLayerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient
import ca.zenvazo.lib.vidi.player.ads.AdsViewGroup
import ca.zenvazo.lib.vidi.player.ads.PauseAd
import ca.zenvazo.lib.vidi.player.analytics.AnalyticsEventAdapter
import ca.zenvazo.lib.vidi.player.control.PlayerControlLayer
import ca.zenvazo.lib.vidi.player.control.PlayerControlVisibilityChangeListener
import ca.zenvazo.lib.vidi.player.developer.DeveloperLayerView
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.info.InfoLayer
import ca.zenvazo.lib.vidi.player.info.InfoLayerView
import ca.zenvazo.lib.vidi.player.info.LiveContentInfo
import ca.zenvazo.lib.vidi.player.info.toContent
import ca.zenvazo.lib.vidi.player.loading.PlayerLoadingLayer
import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.replay.PlayerReplayLayer
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.toView
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.scope
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import ca.zenvazo.lib.vidi.util.log.Log
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("HandlerLeak")
class VideoPlayerControllerImpl(
    private val layerProvider: VideoPlayerLayerProvider,
    private val videoPlayerLayout: ViewGroup,
    private val videoPlayerPreferences: VideoPlayerPreferences,
    private val forcedDrmLevel: String? = null,
    private val adsVolumeAdjustment: Float,
    private var useControls: Boolean = true
) : VideoPlayerController, Heartbeat.Listener {
    private val log = Log.getInstance(VideoPlayerControllerImpl::class.simpleName)
    private val analyticsManager: AnalyticsManager? = AnalyticsManagerProvider.getInstance()
    private lateinit var analyticsVideoBundle: Bundle
    private val heartbeat: Heartbeat = HeartbeatProvider.getInstance()
    private val context: Context = videoPlayerLayout.context

    private var isControlsVisible = false
    private var isInfoVisible = false
    /**
     * Every change reruns break handling so the skip button reacts to the info or episode list
     * opening or closing.
     */
    internal var isInfoOrLoeDisplayed = false
        set(value) {
            field = value
            handleBreaks()
        }
    private var isFirstPlay = true
    private var isEndScreenEnabled = true
    private var heartBeatCount = 0
    private var currentPosition = 0
    private var shouldShowUpnext = false
    private var upNextInfo: UpNextInfo? = null
    private var isUpNextDisplayed = false
    private var shouldLoadPauseAd = false
    private var pauseAd: PauseAd? = null
    private var breakHandler: BreakHandler? = null
    private var currentBreakInfo: BreakInfo? = null
    private lateinit var infoLayerView: InfoLayerView
    private var developerLayerView: DeveloperLayerView? = null
    private lateinit var playerLoadingView: PlayerLoadingLayer
    private lateinit var playerControlView: PlayerControlLayer
    private var playerReplayLayerView: PlayerReplayLayer? = null
    private var castIsPlayingLayerView: FrameLayout? = null
    private var isDownloaded: Boolean = false
    lateinit var metadata: VideoMetadata
        private set
    var seasonInfo: Info.Season? = null
    private var isBlackoutOngoing = false
    private val controllerListener = mutableListOf<VideoPlayerController.ControllerListener>()
    private val videoPlayerErrorListeners = mutableListOf<VideoPlayerErrorListener>()
    private var overlayListener: PlayerControlVisibilityChangeListener? = null
    private var liveInfo: Info.LiveContent? = null
    private var connectionMonitor: ConnectionMonitor? = null
    internal lateinit var exoPlayerView: ExoPlayerLayer
    /**
     * Every state change is pushed to all controller listeners, including repeated values.
     */
    override var playerState = PlayerState.STOP
        private set(value) {
            field = value

            controllerListener.forEach { it.onPlayerStateChanged(playerState) }
        }
    /**
     * Handler runs on the main looper, so every layer change posted through it is applied on the
     * UI thread whatever thread sent it.
     */
    private val visibilityHandler = LayersVisibilityHandler(Looper.getMainLooper())
    private var isEndScreenVisible = false

    override fun playVideo(isReplay: Boolean) {
        releaseUpNext()

        // With no connection type the player is treated as offline, and only downloaded content
        // may still play; the error code passed here is 4.
        if (connectionMonitor?.connectionType == null && !isDownloaded) {
            controllerListener.forEach { it.onPlayerError(VideoPlayerError(VideoPlayerError.ERROR_NETWORK)) }
        } else if (!isBlackoutOngoing) {
            // Live content and replays always start at 0; otherwise an in-memory position wins
            // over the stored last position, which is only used when nothing has played yet.
            val startTimeInSeconds = if (!isReplay && !metadata.isLive) {
                if (currentPosition == 0) {
                    metadata.lastPosition.toInt()
                } else {
                    currentPosition
                }
            } else {
                0
            }

            exoPlayerView.onVideoPlay(metadata.adUri?.toString(), startTimeInSeconds)
        }
    }

    override fun pauseVideo() = sendMsgToVisibilityHandler(MESSAGE_PAUSE)

    override fun resumeVideo() = sendMsgToVisibilityHandler(MESSAGE_RESUME)

    override fun recycle() {
        sendAnalyticsEvent("video_player_destroyed")
        exoPlayerView.release()
        developerLayerView?.release()
        playerControlView.release()
        playerReplayLayerView?.release()
        infoLayerView.release()
        videoPlayerErrorListeners.clear()
        // Pending visibility messages are dropped so no delayed hide or skip-break message reaches
        // released layers.
        visibilityHandler.removeCallbacksAndMessages(null)

        isFirstPlay = true
        heartBeatCount = 0

        heartbeat.unregister(this)
    }

    override fun stopVideo() = recycle()

    /**
     * Gets the current video position.
     */
    override fun getVideoPosition() = playerControlView.getSeekBarPosition()

    /**
     * Removes event listener for overlay visibility
     */
    override fun removePlayerControlVisibilityChangeListener() {
        overlayListener = null
    }

    /**
     * Position and heartbeat count only advance during content; during an ad the seek bar is
     * refreshed with the last content position.
     */
    override fun onHeartBeat() {
        context.launchOnMain {
            if (!isAdPlaying()) {
                currentPosition = exoPlayerView.playbackPosition
                heartBeatCount++
                sendAnalyticsEvent("video_player_heartbeat")
            }

            playerControlView.onVideoPositionChange(currentPosition)
        }

        // Runs outside the main-thread block, once per heartbeat.
        handleBreaks()
    }

    fun setUseControls(useControls: Boolean) {
        this.useControls = useControls
        // Control state 1 shows the controls and 2 hides them; showing schedules an automatic
        // hide.
        sendMsgToVisibilityHandler(MESSAGE_CONTROLS_VISIBILITY, if (useControls) 1 else 2)
    }

    override fun setPlayerControlVisibilityChangeListener(listener: PlayerControlVisibilityChangeListener) {
        overlayListener = listener
    }

    override fun addControllerListener(listener: VideoPlayerController.ControllerListener) {
        controllerListener.add(listener)
    }

    override fun removeControllerListener(listener: VideoPlayerController.ControllerListener) {
        controllerListener.remove(listener)
    }

    override fun addPlayerErrorListener(listener: VideoPlayerErrorListener) {
        // Duplicates are ignored, so each error listener is called once per error.
        if (!videoPlayerErrorListeners.contains(listener)) videoPlayerErrorListeners.add(listener)
    }

    override fun removePlayerErrorListener(listener: VideoPlayerErrorListener) {
        videoPlayerErrorListeners.remove(listener)
    }

    override fun handleBlackout(isApplied: Boolean, blackoutImageUrl: String?) {
        // The flag is the inverse of the argument: isApplied false starts a blackout and blocks
        // play and resume until isApplied true clears it.
        isBlackoutOngoing = !isApplied
        context.launchOnMain {
            with(exoPlayerView) {
                if (!isApplied) {
                    pauseVideo()

                    if (blackoutImageUrl != null) {
                        drawBlackoutView(blackoutImageUrl)
                    } else {
                        // Without an image URL the bundled blackout image follows the playback
                        // language, English or French.
                        drawBlackoutView(
                            if (metadata.playbackLanguage == Language.EN)
                                R.drawable.blackout_en
                            else
                                R.drawable.blackout_fr
                        )
                    }
                } else {
                    playVideo()
                    clearBlackoutView()
                }

                onStateChange(1)
            }

            // Loading and control layers are hidden so only the blackout view stays visible.
            playerLoadingView.onStateChange(2)
            playerControlView.onStateChange(2)
        }
    }

    override fun setVideoMetadata(metadata: VideoMetadata, isDownloaded: Boolean) {
        this.isDownloaded = isDownloaded
        handleContentMetadata(metadata)
    }

    override fun setSeasonInfoData(seasonInfo: Info.Season) {
        this.seasonInfo = seasonInfo
        context.launchOnMain {
            playerControlView.enableEpisodeListButton()
        }
    }

    override fun setLiveShowData(liveContent: Info.LiveContent) {
        this.liveInfo = liveContent
        val showName = this.liveInfo?.liveContentInfo?.showTitle ?: ""
        playerControlView.setLiveShowName(showName)
    }

    override fun showUpNext(upNextInfo: UpNextInfo) {
        shouldShowUpnext = true
        this.upNextInfo = upNextInfo
        sendMsgToVisibilityHandler(MESSAGE_SHOW_UPNEXT)
        isUpNextDisplayed = true
    }

    fun setEnabled(enabled: Boolean) {

        if (enabled)
            resumeVideo()
        else
            pauseVideo()

        // The cast overlay is shown while disabled and removed again when enabled.
        castIsPlayingLayerView?.let {

            if (enabled)
                videoPlayerLayout.removeView(it)
            else
                videoPlayerLayout.addView(it)
        }
    }

    fun setCastState(state: Int) {
        playerControlView.onCastStateChange(state)
    }

    fun setConnectionMonitor(monitor: ConnectionMonitor) {
        this.connectionMonitor = monitor
    }

    fun setPostion(sec: Int) {
        //Prevent live from having position below 0
        currentPosition = Math.max(0, sec)
        sendMsgToVisibilityHandler(MESSAGE_POSITION_UPDATE, currentPosition)
    }

    override fun onKeyPressed(key: Int) {
        super.onKeyPressed(key)
    }

    private fun createDeveloperLayer() {
        developerLayerView = layerProvider.developerLayer
        // Layers are only added when not already children of the layout, so calling
        // setVideoMetadata again does not add the same view twice.
        developerLayerView
            ?.takeUnless { hasView(videoPlayerLayout, it) }
            ?.let(videoPlayerLayout::addView)
    }

    private fun createExoPlayerLayer() {
        exoPlayerView = layerProvider.exoPlayerLayer.apply {
            addOnPlayerEventListener(DefaultExoPlayerViewListener())
            addOnAdEventListener(DefaultAdEventListenerOn())
            onPositionUpdate(currentPosition)
            setCaptionState(
                if (videoPlayerPreferences.isCaptioningEnabled) {
                    1
                } else {
                    2
                }
            )
            toView()?.takeUnless { hasView(videoPlayerLayout, it) }?.let(videoPlayerLayout::addView)
        }
    }

    private fun createInfoLayer() {
        infoLayerView = layerProvider.infoLayer.apply {
            addOnEventListener(DefaultInfoLayerListener())
            onStateChange(if (isInfoVisible) 1 else 2)
            takeUnless { hasView(videoPlayerLayout, it) }?.let(videoPlayerLayout::addView)
        }
    }

    /**
     * A missing state is stored as 8, the hidden state used by the touch messages.
     */
    private fun createMessage(event: Int, state: Int?): Message = visibilityHandler.obtainMessage().also {
        it.what = event
        val bundle = Bundle()
        bundle.putInt(KEY_CONTROL_STATE, state ?: 8)
        it.data = bundle
    }

    private fun createPlayerControlLayer() {
        playerControlView = layerProvider.playerControlLayer
        // Captions state 8 hides the caption button for VOD without subtitles; otherwise it
        // follows the saved preference (1 on, 2 off).
        val visibility = when {
            (!metadata.isLive && metadata.vttUri == null) -> 8
            videoPlayerPreferences.isCaptioningEnabled -> {
                1
            }
            else -> {
                2
            }
        }
        playerControlView.apply {
            addOnEventListener(DefaultPlayerControlListener())
            onStateChange(if (!isControlsVisible) 2 else 1)
            onCaptionStateChange(visibility)
            setPlayer(exoPlayerView.getPlayer())
            pauseAd?.let { addPauseAdListener(pauseAdListener) }

            // The control button shows the opposite action: pause while playing, play otherwise.
            if (playerState == PlayerState.PLAYING || playerState == PlayerState.PLAYING_AD) {
                onVideoPause()
            } else {
                onVideoPlay()
            }
            toView()?.takeUnless { hasView(videoPlayerLayout, it) }?.let(videoPlayerLayout::addView)
        }
    }

    private fun createPlayerLoadingLayer() {
        playerLoadingView = layerProvider.playerLoadingLayer.apply {
            onStateChange(2)
            toView()?.takeUnless { hasView(videoPlayerLayout, it) }?.let(videoPlayerLayout::addView)
        }
    }

    private fun createReplayLayer() {
        playerReplayLayerView = layerProvider.playerReplayLayer.apply {
            addOnEventListener(DefaultReplayPlayerLayerListener())
            onStateChange(2)
            toView()?.takeUnless { hasView(videoPlayerLayout, it) }?.let(videoPlayerLayout::addView)
        }
    }

    private fun hasView(viewGroup: ViewGroup, view: View): Boolean {
        return viewGroup.indexOfChild(view) != -1
    }

    private fun handleBreaks(controlsVisible: Boolean = false) {
        breakHandler?.let {
            // Break processing runs off the main thread on the context scope; nothing runs without
            // a break handler from the extras.
            context.scope.launch(Dispatchers.Default) {
                processBreakAtPosition(it, this@VideoPlayerControllerImpl, controlsVisible)
            }
        }
    }

    private fun handleContentMetadata(metaData: VideoMetadata) {
        // Extras are read before any layer is built, because the control layer needs pauseAd and
        // later calls depend on breakHandler and the end-screen flag.
        metadata = metaData.apply {
            extras?.let {
                pauseAd = it.getSerializable("pause_ad_unit_id") as? PauseAd
                isEndScreenEnabled =
                    it.getBoolean("player_end_screen_enabled", true)
                breakHandler = it.getSerializable("content_breaks") as? BreakHandler
            }
        }
        // The analytics bundle must exist before sendAnalyticsEvent, which copies it for every
        // event.
        analyticsVideoBundle = AnalyticsEventAdapter.getVideoBundle(metadata)
        // The player layer is created first because the control layer takes its player.
        createExoPlayerLayer()
        createDeveloperLayer()
        createPlayerControlLayer()
        createInfoLayer()
        createPlayerLoadingLayer()
        createReplayLayer()
        castIsPlayingLayerView = layerProvider.castIsPlayingLayerView

        sendAnalyticsEvent("video_player_created")
    }

    private fun handleContentPlaying(isAdPlaying: Boolean) {
        isEndScreenVisible = false

        if (!isAdPlaying) {
            playerState = PlayerState.PLAYING
            sendAnalyticsEvent("video_player_state_playing")
            if (isFirstPlay) isFirstPlay = false
        } else {
            playerState = PlayerState.PLAYING_AD
        }

        sendMsgToVisibilityHandler(MESSAGE_SHOW_UPNEXT)
    }

    /**
     * getPlayer() can be null here, which counts as no ad.
     */
    private fun isAdPlaying(): Boolean = exoPlayerView.getPlayer()?.isPlayingAd ?: false

    private fun notifyPlayerErrorListeners(error: VideoPlayerError) {
        videoPlayerErrorListeners.forEach { it.onPlayerError(error) }
        controllerListener.forEach { it.onPlayerError(error) }
    }

    private fun playUpNext() {
        pauseVideo()
        resetPlaybackCounters()
        sendMsgToVisibilityHandler(MESSAGE_SHOW_UPNEXT)

        upNextInfo?.let { upNextInfo ->
            val videoID = upNextInfo.contentId

            sendAnalyticsEvent("video_player_up_next")

            controllerListener.forEach {
                it.onUpNextClicked(videoID)
            }
        }
    }

    private fun releaseUpNext() {
        shouldShowUpnext = false
        upNextInfo = null
        isUpNextDisplayed = false
    }

    private fun resetPlaybackCounters() {
        currentPosition = 0
        heartBeatCount = 0
        currentBreakInfo = null
        isFirstPlay = true
    }

    private fun sendAnalyticsEvent(
        event: String,
        error: VideoPlayerError? = null,
        ad: Ad? = null
    ) {
        // Events can come from heartbeat, coroutine and main-thread callbacks, so bundle building
        // is serialized on the controller.
        synchronized(this) {

            val bundle = Bundle(analyticsVideoBundle)
            // Live content reports elapsed time as heartbeat count; VOD uses the seek bar
            // position.
            val elapsedTime =
                if (metadata.isLive) heartBeatCount else playerControlView.getSeekBarPosition()
            bundle.putLong("elapsed_time", elapsedTime.toLong())
            bundle.putBoolean("is_first_play", isFirstPlay)
            bundle.putBoolean("is_offline_player", isDownloaded)

            exoPlayerView.getVideoResolution()?.let {
                bundle.putString("video_resolution", it.toString())
            }

            if (ad != null) {
                bundle.putAll(AnalyticsEventAdapter.getImaAnalyticsEvent(ad))
            }

            when (event) {
                "video_player_forward" -> {
                    bundle.putInt(
                        "forward in seconds",
                        FORWARD_REWIND_TIME
                    )
                }

                "video_player_rewind" -> {
                    bundle.putInt(
                        "rewind in seconds",
                        FORWARD_REWIND_TIME
                    )
                }

                "video_player_state_ended" -> {
                    // Report the full duration as elapsed time
                    bundle.putLong(
                        "elapsed_time",
                        analyticsVideoBundle.getLong("duration")
                    )
                }
                "video_player_state_playing" -> {
                    bundle.putInt("totalSegments", playerControlView.getTotalSegments())
                    bundle.putInt("segmentsNumber", playerControlView.getSegmentNumber())
                }
                "video_player_up_next" -> {
                    // Only sent from playUpNext inside upNextInfo?.let, so the value is present
                    // when this event fires.
                    bundle.putInt("video_id", upNextInfo?.contentId!!)
                }

                "video_player_created" -> {
                    bundle.putString(
                        "player_resolution",
                        "${videoPlayerLayout.width}x${videoPlayerLayout.height}"
                    )
                }
                "control_break_click"->{
                    bundle.putSerializable(KEY_BREAK_TYPE, currentBreakInfo?.capiType)
                }
            }

            error?.let {
                bundle.putString(
                    "error_message",
                    error.message ?: "Error"
                )
                bundle.putDouble("error_code", error.code.toDouble())
            }

            analyticsManager?.pushEvent(AnalyticsEvent(event, bundle))
        }
    }

    internal fun sendMsgToVisibilityHandler(msg: Int, extra: Any? = null, delay: Long = 0) {
        when (msg) {
            MESSAGE_POSITION_UPDATE -> {
                // Without an explicit position the current one is used.
                val position = (extra as Int?) ?: currentPosition

                visibilityHandler.sendMessage(visibilityHandler.obtainMessage().also { message ->
                    message.what = msg
                    message.data = Bundle().also { it.putInt(KEY_POSITION, position) }
                })
            }

            // Any pending touch message is dropped first so a new tap restarts the auto-hide timer
            // instead of stacking hides.
            MESSAGE_TOUCH -> {
                visibilityHandler.removeMessages(MESSAGE_TOUCH)

                // If there is an provided visibility state use it, otherwise toggle the current value
                val visibility: Int =
                    extra as Int? ?: if (isControlsVisible) 8 else 4

                visibilityHandler.sendMessageDelayed(
                    createMessage(MESSAGE_TOUCH, visibility),
                    delay
                )

                // Showing the controls (4) always schedules a hide (8) after the rack delay plus
                // the initial delay, e.g. 300 + 3000 = 3300 ms after a play.
                if (visibility == 4) {
                    visibilityHandler.sendMessageDelayed(
                        createMessage(MESSAGE_TOUCH, 8),
                        CONTROL_RACK_VISIBILITY_DELAY + delay
                    )
                }
            }
            MESSAGE_SHOW_UPNEXT -> {
                visibilityHandler.sendMessage(visibilityHandler.obtainMessage().also { message ->
                    message.what = msg
                    // The bundle is copied so later changes by the sender do not reach the queued
                    // message.
                    message.data = (extra as? Bundle)?.let { Bundle().apply { putAll(it) } }
                })
            }
            MESSAGE_SHOW_PAUSE_AD -> {
                // Pause ad messages are dropped when there is no pause ad or while up next is on
                // screen.
                if (pauseAd != null && !isUpNextDisplayed) {
                    (extra as? Int)?.let {
                        visibilityHandler.sendMessage(createMessage(msg, it))
                    }
                }
            }
            MESSAGE_CONTROLS_VISIBILITY -> {
                visibilityHandler.sendMessage(createMessage(msg, extra as Int))
            }
            MESSAGE_SHOW_SKIP_BREAK -> {
                visibilityHandler.sendMessage(visibilityHandler.obtainMessage().also { message ->
                    message.what = msg
                    message.data = extra as Bundle
                })
            }
            else -> visibilityHandler.sendMessage(createMessage(msg, null))
        }
    }

    private fun updateInfoLayer(info: Info, language: Language) {
        // Toggles the info layer: 9 hides it, 5 shows it after filling in the info and toggling
        // the controls.
        val state = if (isInfoVisible) {
            9
        } else {
            sendMsgToVisibilityHandler(MESSAGE_TOUCH)
            infoLayerView.setInfo(info, language)
            5
        }

        infoLayerView.onStateChange(state)
        isInfoVisible = !isInfoVisible
    }

    inner class LayersVisibilityHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            log.d("VisibilityHandler, message: ${msg.what}")
            when (msg.what) {
                MESSAGE_PLAY -> {
                    playerControlView.onVideoPause()
                    exoPlayerView.onStateChange(1)
                    playerLoadingView.onStateChange(2)
                    if (useControls) {
                        playerControlView.onStateChange(1)
                        if (!isInfoVisible) {
                            sendMsgToVisibilityHandler(
                                MESSAGE_TOUCH,
                                4,
                                CONTROL_RACK_PLAY_VISIBILITY_DELAY
                            )
                        }
                    }
                    playerReplayLayerView?.onStateChange(2)
                }
                MESSAGE_PAUSE -> {
                    playerControlView.onVideoPlay()
                    playerLoadingView.onStateChange(2)
                    if (useControls) {
                        playerControlView.onStateChange(1)
                        if (!isInfoVisible) {
                            sendMsgToVisibilityHandler(
                                MESSAGE_TOUCH,
                                4,
                                CONTROL_RACK_PLAY_VISIBILITY_DELAY
                            )
                        }
                    }
                    exoPlayerView.onVideoPause();
                    // Pending skip-break hides are dropped while paused, so the button stays until
                    // play resumes.
                    visibilityHandler.removeMessages(MESSAGE_SHOW_SKIP_BREAK)
                }
                MESSAGE_RESUME -> {

                    // Same offline and blackout checks as playVideo apply before resuming.
                    if (connectionMonitor?.connectionType == null && !isDownloaded) {
                        controllerListener.forEach { it.onPlayerError(VideoPlayerError(VideoPlayerError.ERROR_NETWORK)) }
                    } else if (!isBlackoutOngoing) {
                        exoPlayerView.onVideoResume()
                    }

                }
                MESSAGE_COMPLETE -> {
                    exoPlayerView.onStateChange(2)
                    playerLoadingView.onStateChange(2)
                    playerControlView.onStateChange(2)
                    infoLayerView.onStateChange(2)
                    // Info is marked hidden so the next info click shows it again after a replay.
                    isInfoVisible = false

                    playerReplayLayerView?.onStateChange(1)
                }
                MESSAGE_SCRUB_START -> removeMessages(MESSAGE_TOUCH)
                // Live content without show data gets a minimal card with the metadata title and
                // ratings.
                MESSAGE_SHOW_INFO -> if (metadata.isLive) {
                    val showInfo = liveInfo
                        ?: Info.LiveContent(
                            LiveContentInfo(
                                "",
                                null,
                                null,
                                metadata.title,
                                metadata.ratings
                            )
                        )
                    updateInfoLayer(showInfo, metadata.contentLanguage)
                } else {
                    updateInfoLayer(metadata.toContent(infoLayerView.context), metadata.contentLanguage)
                }
                // Only reachable after setSeasonInfoData, which enables the episode button;
                // otherwise this throws.
                MESSAGE_SHOW_EPISODE -> updateInfoLayer(seasonInfo!!, metadata.contentLanguage)
                MESSAGE_SHOW_UPNEXT -> {
                    // Up next prompts are ignored until showUpNext has armed them, and
                    // releaseUpNext disarms them on every playVideo.
                    if (!shouldShowUpnext) return

                    val promptInfo =
                        metadata.extras?.getSerializable("upnext_promptInfo") as? PromptInfo

                    // The prompt shows only between the prompt time and the content duration;
                    // without prompt info in the extras it stays hidden.
                    val state = promptInfo?.let {
                        (exoPlayerView.playbackPosition >= it.promptTime && exoPlayerView.playbackPosition < metadata.duration)
                    } ?: false

                    val visibility = if (state) {
                        4
                    } else {
                        // Hiding the prompt clears the displayed flag so pause ads are allowed
                        // again.
                        isUpNextDisplayed = false
                        8
                    }

                    upNextInfo?.let {
                        playerControlView.onUpnextStateChange(visibility, it)
                    }
                }
                MESSAGE_LOADING -> {
                    playerLoadingView.onVideoBuffering()
                    playerLoadingView.onStateChange(if (isBlackoutOngoing) 2 else 1)
                    playerControlView.onStateChange(2)
                    playerReplayLayerView?.onStateChange(2)
                }
                MESSAGE_BUFFERING -> {
                    playerLoadingView.onVideoBuffering()
                    playerLoadingView.onStateChange(if (isBlackoutOngoing) 2 else 1)
                    playerReplayLayerView?.onStateChange(2)
                }
                MESSAGE_SHOW_PAUSE_AD -> {
                    // Pause ads never draw over a playing ad.
                    if (isAdPlaying()) return
                    // Default -1 means a message without a state always clears the pause ad.
                    if (msg.data.getInt(KEY_CONTROL_STATE, -1) == 4) {
                        playerControlView.setPauseAds(pauseAd, shouldLoadPauseAd)
                        // The pause ad is loaded only on the first show after a user pause, then
                        // reused until the next pause click sets the flag again.
                        shouldLoadPauseAd = false
                    } else {
                        playerControlView.clearPauseAds()
                    }
                }
                MESSAGE_TOUCH -> {
                    // Only state 4 counts as visible; a message without a state leaves the
                    // controls marked hidden.
                    val hasUserTapped =
                        msg.data?.getInt(KEY_CONTROL_STATE) == 4
                    isControlsVisible = hasUserTapped

                    val newState = msg.data?.getInt(KEY_CONTROL_STATE) ?: 8

                    if (useControls) {
                        playerControlView.onStateChange(newState)
                        handleBreaks(isControlsVisible)
                    }

                    overlayListener?.onPlayerControlVisibilityChange(isControlsVisible)

                    // The pause ad is hidden whenever controls or the info layer are on screen,
                    // and only offered while paused with nothing covering it.
                    if (isControlsVisible || (infoLayerView.visibility == View.VISIBLE)) {
                        sendMsgToVisibilityHandler(MESSAGE_SHOW_PAUSE_AD, 8)
                    } else if (playerState == PlayerState.PAUSE) {
                        sendMsgToVisibilityHandler(MESSAGE_SHOW_PAUSE_AD, 4)
                    }
                }
                MESSAGE_POSITION_UPDATE -> {

                    val position = msg.data.getInt(KEY_POSITION)
                    sendAnalyticsEvent("position_updated")
                    exoPlayerView.onPositionUpdate(position)

                    // Every seek resumes playback, even from a paused state.
                    resumeVideo()

                }
                MESSAGE_VIDEO_PLAYBACK_FINISH -> {
                    controllerListener.forEach {
                        it.onVideoPlaybackFinished(metadata.id?.toInt() ?: -1)
                    }
                }
                MESSAGE_CONTROLS_VISIBILITY -> {
                    val newState = msg.data.getInt(KEY_CONTROL_STATE)

                    playerControlView.onStateChange(newState)
                    // Shown controls hide themselves after the rack delay.
                    if (newState == 1) {
                        visibilityHandler.sendMessageDelayed(
                            createMessage(MESSAGE_TOUCH, 8),
                            CONTROL_RACK_VISIBILITY_DELAY
                        )
                    }
                }
                MESSAGE_SHOW_SKIP_BREAK -> {
                    if (isAdPlaying()) {
                        return
                    }

                    // Looks up the break whose type matches the one carried in the message;
                    // first() throws if no break of that type exists, and breakHandler must be set
                    // by the content extras.
                    val activeBreak = breakHandler!!.breaks.first {
                        it.type == msg.data[KEY_BREAK_TYPE]
                    }

                    // An explicit state in the message wins; otherwise the skip button is hidden
                    // (2) when the break was already shown, has already ended, or the info or
                    // episode list is open, and shown (1) otherwise.
                    val playerControlState =
                        (msg.data[KEY_CONTROL_STATE] as? Int) ?: if (activeBreak.displayed || activeBreak.end <= exoPlayerView.playbackPosition || isInfoOrLoeDisplayed) {
                                2
                            } else {
                                1
                            }

                    // Marking the break as displayed means a later automatic check hides the
                    // button instead of showing it again for the same break.
                    if (playerControlState == 1)
                        activeBreak.displayed = true

                    playerControlView.onSkipBreakStateChange(playerControlState, activeBreak)

                    // The hide is only scheduled while not paused, so a paused player keeps the
                    // skip button up until playback moves on.
                    if (playerControlState == 1 && this@VideoPlayerControllerImpl.playerState != PlayerState.PAUSE) {
                        visibilityHandler.removeMessages(MESSAGE_SHOW_SKIP_BREAK)

                        // Hide the skip button again after at most 5 seconds or when the break ends
                        val breakType = msg.data[KEY_BREAK_TYPE] as Int
                        val newMessage = createMessage(MESSAGE_SHOW_SKIP_BREAK, 8)
                        newMessage.data.putInt(KEY_BREAK_TYPE, breakType)

                        // Delay is the smaller of 5 seconds and the time left in the break, e.g.
                        // break end 120 with position 117 hides after 3000 ms; a position already
                        // past the end gives zero or a negative delay, which posts the hide at
                        // once.
                        visibilityHandler.sendMessageDelayed(
                            newMessage,
                            minOf(5, activeBreak.end - currentPosition) * 1000L
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val CONTROL_RACK_VISIBILITY_DELAY: Long = 3000L

        private const val CONTROL_RACK_PLAY_VISIBILITY_DELAY = 300L
        const val FORWARD_REWIND_TIME = 10

        private const val KEY_POSITION = "video_position"
        private const val KEY_BREAK_TYPE = "break_type"
        private const val KEY_CONTROL_STATE = "player_control_state"
        private const val MESSAGE_PLAY = 1
        private const val MESSAGE_PAUSE = 2
        private const val MESSAGE_RESUME = 3
        private const val MESSAGE_COMPLETE = 4
        private const val MESSAGE_SCRUB_START = 5
        private const val MESSAGE_SCRUB_STOP = 6
        private const val MESSAGE_SHOW_INFO = 7
        private const val MESSAGE_SHOW_EPISODE = 8
        private const val MESSAGE_SHOW_UPNEXT = 9
        private const val MESSAGE_LOADING = 10
        private const val MESSAGE_BUFFERING = 11
        private const val MESSAGE_SHOW_PAUSE_AD = 12
        private const val MESSAGE_TOUCH = 13
        private const val MESSAGE_POSITION_UPDATE = 14
        private const val MESSAGE_VIDEO_PLAYBACK_FINISH = 15
        private const val MESSAGE_CONTROLS_VISIBILITY = 16
        private const val MESSAGE_SHOW_SKIP_BREAK = 17
    }

    private inner class DefaultExoPlayerViewListener : ExoPlayerLayer.OnPlayerEventListener {

        /**
         * The first buffering event of a load is not shown, because the idle state already put up
         * the loading layer.
         */
        private var isLoadingFirstTime = true
        private var retryCounter = 0

        override fun onBandwidthSample(
            bitrateEstimate: Int,
            totalLoadTimeMs: Long,
            totalBytesLoaded: Long
        ) {
            // No action needed
        }

        override fun onBufferedDuration(position: Long) {
            // No action needed
        }

        override fun onPlayerBuffering() {
            log.d("${VideoPlayerControllerImpl::class.java.simpleName}, onPlayerBuffering")
            sendAnalyticsEvent("video_player_state_buffering")
            if (isLoadingFirstTime) {
                isLoadingFirstTime = false
            } else {
                sendMsgToVisibilityHandler(MESSAGE_BUFFERING)
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            log.d("${VideoPlayerControllerImpl::class.java.simpleName}, onPlayerError with error: $error")
            if (isInfoVisible) {
                sendMsgToVisibilityHandler(MESSAGE_SHOW_INFO)
            }
            playerState = PlayerState.STOP

            val playerError = VideoPlayerError(error)
            sendAnalyticsEvent("video_player_error", playerError)

            // Retry on source errors, up to three times
            if (retryCounter <= 2 && playerError.code == 1) {
                retryCounter++
                playVideo()
            } else {
                notifyPlayerErrorListeners(playerError)
            }
        }

        override fun onPlayerFinish() {
            log.d("${VideoPlayerControllerImpl::class.java.simpleName}, onPlayerFinish")
            sendAnalyticsEvent("video_player_state_ended")

            playerState = PlayerState.STOP

            heartbeat.unregister(this@VideoPlayerControllerImpl)

            // Up next takes priority over the end screen; without it, downloaded content or a
            // disabled end screen finish directly.
            if (shouldShowUpnext) {
                playUpNext()
            } else if (!isEndScreenEnabled or isDownloaded) {
                // If the end screen is disabled or the video is downloaded,
                // notify that the playback has finished.
                sendMsgToVisibilityHandler(MESSAGE_VIDEO_PLAYBACK_FINISH)
            } else {
                sendMsgToVisibilityHandler(MESSAGE_COMPLETE)
            }
        }

        override fun onPlayerIdle() {
            log.d("${VideoPlayerControllerImpl::class.java.simpleName}, onPlayerIdle")
            sendAnalyticsEvent("video_player_state_idle")
            if (isLoadingFirstTime) {
                sendMsgToVisibilityHandler(MESSAGE_LOADING)
            }
        }

        override fun onPlayerPause() {
            log.d("${VideoPlayerControllerImpl::class.java.simpleName}, onPlayerPause")

            if (!isAdPlaying()) {
                sendAnalyticsEvent("video_player_state_paused")
            }

            heartbeat.unregister(this@VideoPlayerControllerImpl)

            playerState = PlayerState.PAUSE

            sendMsgToVisibilityHandler(MESSAGE_PAUSE)
        }

        override fun onPlayerPlay() {
            log.d("${VideoPlayerControllerImpl::class.java.simpleName}, onPlayerPlay")
            retryCounter = 0

            sendMsgToVisibilityHandler(MESSAGE_PLAY)
            handleContentPlaying(isAdPlaying())

            // Heartbeat restarts on every play and stops on pause and finish, so position and
            // analytics only tick while playing.
            heartbeat.register(this@VideoPlayerControllerImpl, 1)
        }
    }

    private inner class DefaultAdEventListenerOn : ExoPlayerLayer.OnAdEventListener {
        /**
         * Ads not longer than one second are treated as blank and sent without ad details.
         */
        private val BLANK_AD_DURATION = 1.0
        private var isAdPlaying = false
        private var volumeAtStartOfAds = 1f

        private fun pushEvent(event: String, ad: Ad?) {
            var adToSend: Ad? = null
            if (ad != null) {
                if (ad.duration > BLANK_AD_DURATION) {
                    adToSend = ad
                }
            }
            sendAnalyticsEvent(event, ad = adToSend)
        }

        override fun onClick(ad: Ad?) {
            pushEvent("ad_clicked", ad)
        }

        override fun onComplete(ad: Ad) {
            val adPodInfo = ad.adPodInfo
            // Volume and content state are restored only after the last ad in the pod.
            val isLastAd = adPodInfo.adPosition == adPodInfo.totalAds

            if (isAdPlaying) {
                isAdPlaying = false
                pushEvent("ad_complete", ad)
            }

            if (isLastAd) {
                val player: Player = exoPlayerView.getPlayer()
                player.volume = volumeAtStartOfAds

                pushEvent("ad_content_resume", ad = null)
                // isAdPlaying is false after the completion above, so this marks content as
                // playing.
                handleContentPlaying(isAdPlaying = isAdPlaying)
                sendMsgToVisibilityHandler(MESSAGE_PLAY)

                layerProvider.onRedrawPlayerControls()
            }
        }

        override fun onContentPause(ad: Ad?) {
            val player: Player = exoPlayerView.getPlayer()
            // The volume before ads is saved so ads can play at the adjusted level and the
            // original is restored afterwards.
            volumeAtStartOfAds = player.volume
            player.volume = player.volume * adsVolumeAdjustment

            pushEvent("ad_content_pause", ad)
        }

        override fun onError(errorCode: Int, errorType: String?, message: String?) {
            // An ad error triggers a heartbeat so position, analytics and breaks update right
            // away.
            onHeartBeat()
        }

        override fun onPause(ad: Ad) {
            pushEvent("ad_pause", ad)
        }

        override fun onPlay(ad: Ad) {
            // Controls are redrawn only at the start of an ad run, not for each following ad.
            if (!isAdPlaying) {
                layerProvider.onRedrawPlayerControls()
            }

            isAdPlaying = true
            sendMsgToVisibilityHandler(MESSAGE_PLAY)

            if (isInfoVisible) {
                sendMsgToVisibilityHandler(MESSAGE_SHOW_INFO)
            }

            pushEvent("ad_start", ad)
        }

        override fun onResume(ad: Ad) {
            pushEvent("ad_resume", ad)
        }

        override fun onSkip(ad: Ad?) {
            pushEvent("ad_skipped", ad)
            isAdPlaying = false
            ad?.let { onComplete(it) }
        }
    }

    private inner class DefaultReplayPlayerLayerListener : PlayerReplayLayer.OnEventListener {

        override fun onBackClick() {
            controllerListener.forEach { it.onBackClicked() }
        }

        override fun onFullscreenClick() {
            controllerListener.forEach { it.onFullscreenButtonClicked() }
        }

        override fun onReplayClick() {
            resetPlaybackCounters()
            try {
                // The player is prepared again from the same metadata; a DRM failure is logged and
                // playback is still attempted.
                exoPlayerView.setVideoMetadata(metadata, null, forcedDrmLevel)
            } catch (unsupported: UnsupportedDrmException) {
                log.e("Unsupported DRM when video replayed.", unsupported)
            }
            if (pauseAd != null) {
                playerControlView.addPauseAdListener(pauseAdListener)
            }
            // Fresh listeners reset the retry and first-load state for the new playback.
            exoPlayerView.addOnPlayerEventListener(DefaultExoPlayerViewListener())
            exoPlayerView.addOnAdEventListener(DefaultAdEventListenerOn())
            playerControlView.setPlayer(exoPlayerView.getPlayer())

            sendAnalyticsEvent("video_player_replay")
            playVideo(true)

            controllerListener.forEach { it.onReplayClicked() }
        }

    }

    private inner class DefaultInfoLayerListener : InfoLayer.OnEventListener {

        override fun onClose() {
            if (isInfoVisible) {
                sendMsgToVisibilityHandler(MESSAGE_SHOW_INFO) // make sure info layer is hidden
            }
            sendMsgToVisibilityHandler(
                MESSAGE_SHOW_PAUSE_AD,
                if (playerState == PlayerState.PAUSE) 4 else 8
            )
            isInfoOrLoeDisplayed = false
        }

        override fun onEpisodeSelect(episodeId: Int) {
            onClose()
            pauseVideo()
            resetPlaybackCounters()
            sendMsgToVisibilityHandler(MESSAGE_BUFFERING)
            sendMsgToVisibilityHandler(MESSAGE_SHOW_PAUSE_AD, 8)
            controllerListener.forEach { it.onEpisodeClick(episodeId) }
            isInfoOrLoeDisplayed = false
        }
    }

    private inner class DefaultPlayerControlListener : PlayerControlLayer.OnEventListener {

        override fun onBackClick() {
            controllerListener.forEach { it.onBackClicked() }
        }

        override fun onCaptionStateChange() {
            val captionStateEnabled = !videoPlayerPreferences.isCaptioningEnabled
            videoPlayerPreferences.isCaptioningEnabled = captionStateEnabled
            playerControlView.onCaptionStateChange(
                if (captionStateEnabled) 1 else 2
            )
            exoPlayerView.apply {
                setCaptionState(if (captionStateEnabled) 1 else 2)
            }

            sendAnalyticsEvent(
                if (captionStateEnabled)
                    "control_closed_caption_on_click"
                else
                    "control_closed_caption_off_click"
            )
        }

        override fun onCastClick() {
            sendAnalyticsEvent("control_chromecast_click")
        }

        override fun onEpisodesClick() {
            sendAnalyticsEvent("control_loe_click")
            sendMsgToVisibilityHandler(MESSAGE_SHOW_EPISODE)
            isInfoOrLoeDisplayed = true
        }

        override fun onFastForwardClick() {
            // Jump is 10 seconds, matching FORWARD_REWIND_TIME reported in analytics.
            sendMsgToVisibilityHandler(MESSAGE_POSITION_UPDATE, exoPlayerView.playbackPosition + FORWARD_REWIND_TIME)
            sendAnalyticsEvent("video_player_forward")
            sendAnalyticsEvent("control_forward_click")
        }

        override fun onFullscreenButtonClicked() {
            controllerListener.forEach { it.onFullscreenButtonClicked() }
        }

        override fun onInfoClick() {
            sendAnalyticsEvent("control_info_click")
            sendMsgToVisibilityHandler(MESSAGE_SHOW_INFO)
            isInfoOrLoeDisplayed = true
        }

        override fun onLayerClick() {
            sendMsgToVisibilityHandler(MESSAGE_TOUCH)
        }

        override fun onPlayPauseClick() {
            when (playerState) {
                PlayerState.STOP -> {
                    this@VideoPlayerControllerImpl.playVideo()
                }

                PlayerState.PLAYING_AD -> {
                    val player: Player = exoPlayerView.getPlayer()
                    // During an ad the player's own play state decides whether the button pauses
                    // or resumes.
                    if (player.isPlaying) {
                        this@VideoPlayerControllerImpl.pauseVideo()
                    } else {
                        this@VideoPlayerControllerImpl.resumeVideo()
                    }
                }
                PlayerState.PLAYING -> {
                    // A user pause arms a fresh pause-ad load; resuming disarms it.
                    shouldLoadPauseAd = true
                    this@VideoPlayerControllerImpl.pauseVideo()
                    sendAnalyticsEvent("control_pause_click")
                }
                PlayerState.PAUSE -> {
                    shouldLoadPauseAd = false
                    this@VideoPlayerControllerImpl.resumeVideo()
                    sendAnalyticsEvent("control_play_click")
                }
                else -> Unit
            }

        }

        override fun onPositionChange(position: Int) {

            //Prevent position below 0
            currentPosition = Math.max(0, position)
            sendMsgToVisibilityHandler(MESSAGE_POSITION_UPDATE, currentPosition)
        }

        override fun onRewindClick() {
            // Rewind can pass a negative position; no clamp is applied on this path.
            sendMsgToVisibilityHandler(MESSAGE_POSITION_UPDATE, exoPlayerView.playbackPosition - FORWARD_REWIND_TIME)
            sendAnalyticsEvent("video_player_rewind")
            sendAnalyticsEvent("control_rewind_click")
        }

        override fun onScrubStart() {
            sendMsgToVisibilityHandler(MESSAGE_SCRUB_START)
            sendAnalyticsEvent("video_player_start_scrub")
        }

        override fun onScrubStop() {
            sendMsgToVisibilityHandler(MESSAGE_SCRUB_STOP)
            sendAnalyticsEvent("video_player_stop_scrub")
        }

        override fun onSkipBreakButtonClicked(breakInfo: BreakInfo) {
            currentBreakInfo = breakInfo
            sendAnalyticsEvent("control_break_click")

            sendMsgToVisibilityHandler(MESSAGE_SHOW_SKIP_BREAK, Bundle().also {
                it.putInt(KEY_BREAK_TYPE, breakInfo.type)
                // When the controls are up the skip button is hidden at once instead of waiting
                // for the timed hide.
                if (isControlsVisible) {
                    it.putInt(KEY_CONTROL_STATE, 2)
                }
            })

            // Seeks to the end of the clicked break; first() throws if the break list has no
            // matching type.
            val breakToSkipTo = breakHandler!!.breaks.first {
                it.type == breakInfo.type
            }

            sendMsgToVisibilityHandler(MESSAGE_POSITION_UPDATE, breakToSkipTo.end)
        }

        override fun onUpNextClosed() {
            isUpNextDisplayed = false

            sendMsgToVisibilityHandler(
                MESSAGE_SHOW_PAUSE_AD,
                if (this@VideoPlayerControllerImpl.playerState == PlayerState.PAUSE) 4 else 8
            )
        }

        override fun onUpnextClick() {
            playUpNext()
        }

        override fun onZoomStateChange() {
            // The preference is flipped before the event, so the event name reflects the new zoom
            // state.
            videoPlayerPreferences.isZoomEnabled = !videoPlayerPreferences.isZoomEnabled
            exoPlayerView.toggleZoom()

            sendAnalyticsEvent(
                if (videoPlayerPreferences.isZoomEnabled)
                    "control_zoom_on_click"
                else
                    "control_zoom_off_click"
            )
        }
    }

    private val pauseAdListener = object : AdsViewGroup.PauseAdsListener {
        override fun onPauseAdDisplayed() {
            sendAnalyticsEvent("pause_ad_displayed")
        }

        override fun onPauseAdHidden() {
            sendAnalyticsEvent("pause_ad_hidden")
        }

        override fun onPauseAdLoaded() {
            sendAnalyticsEvent("pause_ad_started")
        }
    }

    val remoteMediaClientListener =
        object : VidiRemoteMediaClient.Listener {
            override fun onForward(seconds: Int) {
                sendMsgToVisibilityHandler(
                    MESSAGE_POSITION_UPDATE,
                    exoPlayerView.playbackPosition + seconds
                )
            }

            override fun onPause() {
                pauseVideo()
            }

            override fun onPlay() {
                resumeVideo()
            }

            override fun onRewind(seconds: Int) {
                sendMsgToVisibilityHandler(
                    MESSAGE_POSITION_UPDATE,
                    exoPlayerView.playbackPosition - seconds
                )
            }

            override fun onToggle() {
                when (playerState) {
                    PlayerState.PLAYING_AD -> pauseVideo()
                    PlayerState.PLAYING -> pauseVideo()
                    PlayerState.PAUSE -> resumeVideo()
                    else -> Unit
                }
            }
        }
}
