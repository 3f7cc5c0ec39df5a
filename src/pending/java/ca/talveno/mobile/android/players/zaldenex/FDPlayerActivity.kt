package ca.talveno.mobile.android.players.zaldenex

import analytics.FDPlayerMetricsAdapter
import analytics.NexPlayerMetricsAdapter
import analytics.PlaybackMetricsProvider
import analytics.QosMetricsProvider
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import base.BaseMvvmActivity
import ca.talveno.mobile.android.players.common.MultiviewNexVideoPlayer
import ca.talveno.mobile.android.players.nexplayer.NexPlayerActivity
import cameragroup.CameraGroupData
import com.ZaldeNex.FDLivePlayerLib.FDLivePlayer
import com.ZaldeNex.FDLivePlayerLib.FDLivePlayerCallback
import com.evtara.media.sdk.viewmodel.player.common.PlaybackState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.videoagent.core.NewRelicVideoAgent
import databinding.ActivityFdplayerBinding
import com.evtara.media.sdk.helper.unit.DataUnit
import dimens.pixelSize
import com.dralanor.coffeeshop.extensions.screenHeight
import com.dralanor.coffeeshop.extensions.screenWidth
import display.windowHeight
import display.windowWidth
import errors.PlayerError
import extensions.applyTransition
import extensions.enterImmersiveMode
import extensions.keepScreenOn
import extensions.launchThrottled
import extensions.observeNonNull
import extensions.observeOnce
import extensions.openSettings
import ca.talveno.mobile.android.common.utils.retry
import extensions.retryWhile
import extensions.translateYAnimated
import extensions.withNavigationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.combineLatest
import mediaheartbeat.MediaHeartbeat
import mediaheartbeat.MediaObject
import nexsupport.applyCaptionStyle
import nexsupport.contentInfoOf
import nexsupport.playbackStateOf
import nexsupport.playerErrorOf
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingStep
import com.evtara.media.sdk.PermissionState
import playerui.LocationPermissionHelper
import playerui.LocationPermissionHost
import playerui.RootLayoutController
import playerui.toNexPlayerConfig
import replaycore.GestureRecognizer
import replaycore.NagraInitializer
import com.dralanor.coffeeshop.view.touchhandler.TouchHandler
import rx.RenewableDisposable
import rxextensions.observeIn
import rxextensions.subscribeIn
import scoreindicator.ScoreIndicatorViewModel
import ca.zenvazo.lib.vidi.config.PlayRequest
import timeslice.TimeSliceActivityViewModel
import timeslice.TimeSliceOverlayViewModel
import timeslice.TimeSliceView
import timeslice.TimeSliceViewModel
import timeslice.ViewTransitionState
import tracking.PlayerTracking
import utils.ErrorLogger
import utils.IntentNavigator
import java.util.concurrent.atomic.AtomicBoolean

class FDPlayerActivity : BaseMvvmActivity<TimeSliceView, TimeSliceViewModel>(), TimeSliceView,
    PlaybackMetricsProvider, QosMetricsProvider, SurfaceHolder.Callback, LocationPermissionHost {

    // Live player
    private var livePlayer: FDLivePlayer? = null
    private lateinit var gestureRecognizer: GestureRecognizer
    private lateinit var surfaceView: SurfaceView
    private lateinit var surface: Surface

    // NexPlayer
    private var player: MultiviewNexVideoPlayer? = null
    private var bitrate = 0L
    private var playbackTime = 0L
    private var framesPerSecond = 0.0
    private var droppedFrames = 0L
    private var videoWidth = 0
    private var videoHeight = 0
    private var streamUrl: String? = null
    private var playbackSpeed: Double? = null
    private var contentTitle: String? = null
    private var rootLayoutController: RootLayoutController? = null
    private lateinit var touchHandler: TouchHandler
    private var keepPlayingInBackground = false

    // View state
    override val binding: ActivityFdplayerBinding by lazy { ActivityFdplayerBinding.inflate(layoutInflater) }
    override val viewModel: TimeSliceActivityViewModel by lazy {
        obtainViewModel(TimeSliceActivityViewModel::class) as TimeSliceActivityViewModel
    }
    private val closedCaptionsVerticalMargin: Int by lazy {
        pixelSize(com.rds.multisports.R.dimen.timeslice_closed_captions_vertical_margin)
    }
    private val closedCaptionsRightMargin: Int by lazy {
        pixelSize(com.rds.multisports.R.dimen.timeslice_closed_captions_right_margin)
    }

    private val surfaceJobs = RenewableDisposable()

    // Shared flag of the throttled seek
    private val seekLock = AtomicBoolean()
    private val permissionHelper = LocationPermissionHelper(this)
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionHelper.onResult(isGranted)
        }

    private val playerCallback = object : FDLivePlayerCallback {
        override fun getCurrentPlayInfo(
            channelIndex: Int,
            groupIndex: Int,
            frameIndex: Int,
            time: Long,
            channelName: String?,
            playState: Int,
            frameCount: Int
        ) {
            // The callback reports a zero-based channel index, and everything downstream (the
            // gesture recognizer, the camera grouping, the view model) takes a one-based channel,
            // so index 0 becomes channel 1.
            val channel = channelIndex + 1
            playbackTime = time
            playerViewModel.overlayViewModel.playbackInfo.currentTime.value = time
            gestureRecognizer.setChannel(channel)
            binding.fdplayerCameraGrouping.setCurrentChannel(channel)
            playerViewModel.onChannelChanged(channel)
            playerViewModel.onPlayStateChanged(playState)
        }

        override fun getCurrentStreamInfo(fps: Float, megabits: Float, latency: Float, dropped: Int) {
            // The megabit figure is truncated to a whole number before conversion, so a reading of
            // 2.7 is converted as 2.
            bitrate = DataUnit.MEGABYTES.toBits(megabits.toLong(), DataUnit.Standard.BINARY) / 8
            framesPerSecond = fps.toDouble()
            droppedFrames = dropped.toLong()
            playerViewModel.onDroppedFrames(droppedFrames)
        }

        override fun getError(code: Int, msg: String, ls_ip: String) {
            // Errors are published through lifecycleScope, so the view model update runs on the
            // main dispatcher and is dropped once the activity is destroyed.
            lifecycleScope.launch {
                publishError(code, msg)
            }
        }

        override fun getPause() {
            playerViewModel.overlayViewModel.playbackInfo.playbackState.value = PlaybackState.PAUSED
        }

        override fun getPlay() {
            playerViewModel.overlayViewModel.playbackInfo.playbackState.value = PlaybackState.PLAYING
        }

        override fun getPlayDone() {
            playerViewModel.overlayViewModel.playbackInfo.playbackState.value = PlaybackState.STOPPED
        }

        override fun getVideoStreamInfo(width: Int, height: Int, videoBitrate: Int, videoCodec: String, audioCodec: String) {
            playerViewModel.overlayViewModel.playbackInfo.videoBitrate.value = videoBitrate
            videoWidth = width
            videoHeight = height
        }
    }

    private fun prepareDrmAsyncIfNeeded(onPrepared: () -> Unit) {
        // playerDrmReady lives in the companion object, so it is shared by every instance of this
        // activity. Once one instance has prepared DRM, later instances skip straight to
        // onPrepared.
        if (playerDrmReady) {
            onPrepared()
            return
        }
        lifecycleScope.launch {
            // prepareDrm and onPrepared both run on the IO dispatcher here. onPrepared runs even
            // when preparation fails, because prepareDrm reports failure through publishError
            // rather than by throwing.
            withContext(Dispatchers.IO) {
                prepareDrm()
                onPrepared()
            }
        }
    }

    private fun changeCameraGroup(groupData: CameraGroupData) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                livePlayer?.setGroup(groupData.groupId)
            }
        }
    }

    override fun openPermissionSettings() {
        openSettings("permission_settings")
    }

    override fun showPermissionSettings() {
        openSettings("permission_settings")
    }

    override fun getPermissionState(): PermissionState {
        return permissionHelper.state
    }

    override fun onPermissionStateChanged(permissionState: PermissionState) {
        playerViewModel.permissionState.value = permissionState
    }

    override fun getFramesPerSecond(): Double {
        return framesPerSecond
    }

    override fun getVideoHeight(): Int {
        return videoHeight
    }

    override fun requestLocation() {
        locationProvider.fetchLocation(this) { location ->
            playerViewModel.location.value = location
        }
    }

    override fun getVideoWidth(): Int {
        return videoWidth
    }

    override fun getBitrate(): Long {
        return bitrate
    }

    override fun getPlaybackPosition(): Long {
        return playbackTime
    }

    override fun getContentTitle(): String? {
        return contentTitle
    }

    override fun getPlaybackSpeed(): Double? {
        return playbackSpeed
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enterImmersiveMode()
        keepScreenOn()

        rootLayoutController = RootLayoutController(binding.fdplayerRoot)

        player = MultiviewNexVideoPlayer(
            this,
            binding.fdplayerBroadcastVideoView.videoRenderer,
            binding.fdplayerCaptions,
            playerViewModel.nexPlayerSettings.toNexPlayerConfig(),
            playerViewModel.isSecure,
            true,
            true
        )

        surfaceView = SurfaceView(this).apply {
            setSecure(playerViewModel.isSecure)
        }

        // Loading the player can fail with a native library error. In that case livePlayer stays
        // null, and every call on it below uses ?. so the screen still opens without live
        // playback.
        val fdLivePlayer = try {
            FDLivePlayer(this, playerCallback, playerViewModel.livePlayerLoggingEnabled)
        } catch (ule: UnsatisfiedLinkError) {
            logError(ule)
            null
        } catch (ncdfe: NoClassDefFoundError) {
            logError(ncdfe)
            null
        }
        livePlayer = fdLivePlayer?.apply {
            setLooping(true)
            setPakDRMLogEnable(playerViewModel.drmLoggingEnabled)
        }

        gestureRecognizer =
            GestureRecognizer(
                this,
                this,
                livePlayer,
                surfaceView,
                playerViewModel
            )
        touchHandler = TouchHandler(this, gestureRecognizer)

        surfaceView.holder.addCallback(this)

        binding.fdplayerSurfaceContainer.addView(
            surfaceView, createVideoLayoutParams(
                playerViewModel.streamConfig.aspectRatio,
                screenWidth(),
                screenHeight()
            )
        )
        // Fit the video surface to the container once its size is known
        val surfaceContainer: View = binding.fdplayerSurfaceContainer
        surfaceContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the layout params are recomputed from
                    // the real container size only once, on the first layout pass.
                    surfaceContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    surfaceView.layoutParams = createVideoLayoutParams(
                        playerViewModel.streamConfig.aspectRatio,
                        surfaceContainer.width,
                        surfaceContainer.height
                    )
                }
            }
        )

        surface = surfaceView.holder.surface

        // The throttle flag is reset so the first seek on this screen is never suppressed.
        seekLock.set(false)
        observeAnalytics()
        observeViewModel()
        observePlayerEvents()
        observeOverlayInsets()

        prepareDrmAsyncIfNeeded {
            playerViewModel.onDrmPrepared()
        }

        // The onboarding needs the laid out positions of the camera grouping and broadcast views
        binding.fdplayerCameraGrouping.doOnLayout {
            binding.onboarding.cameraGroupLeft = binding.fdplayerCameraGrouping.left
        }
        binding.fdplayerBroadcastVideoView.doOnLayout {
            binding.onboarding.broadcastLeft = binding.fdplayerBroadcastVideoView.left
        }
        updateScoreIndicatorLayout()
    }

    private fun logError(e: Error) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ErrorLogger.error(tag, "Could not load FDLivePlayer", e)
    }

    private fun updateElevation(cameraElevation: Float, step: OnboardingStep) {
        // The order of the arguments sets the stacking: the last view listed ends up on top.
        // During the WELCOME step the onboarding view is the highest, and during CAMERA_GROUP the
        // camera grouping is the highest.
        when (step) {
            OnboardingStep.WELCOME -> elevateViews(
                cameraElevation,
                binding.fdplayerCameraGrouping,
                binding.fdplayerBroadcastVideoView,
                binding.onboarding
            )
            OnboardingStep.SWIPE_HORIZONTAL, OnboardingStep.PINCH, OnboardingStep.PAN, OnboardingStep.SWIPE_VERTICAL -> elevateViews(
                cameraElevation,
                binding.onboarding,
                binding.fdplayerCameraGrouping,
                binding.fdplayerBroadcastVideoView
            )
            OnboardingStep.CAMERA_GROUP -> elevateViews(
                cameraElevation,
                binding.fdplayerBroadcastVideoView,
                binding.onboarding,
                binding.fdplayerCameraGrouping
            )
            OnboardingStep.MULTI_VIEW -> elevateViews(
                cameraElevation,
                binding.fdplayerCameraGrouping,
                binding.onboarding,
                binding.fdplayerBroadcastVideoView
            )
            else -> Unit
        }
    }

    // Each following view is raised one step above the previous one
    private fun elevateViews(elevation: Float, vararg views: View) {
        var index = 0
        for (view in views) {
            // With a base elevation of 8, three views get elevations 8, 9 and 10.
            view.elevation = index + elevation
            index++
        }
    }

    private fun observeViewModel() {
        binding.playerLogoBackground.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        (playerViewModel.overlayViewModel as TimeSliceOverlayViewModel).hidden
            .observeIn(lifecycleDisposables.bag) { overlayHidden ->
                binding.fdplayerBroadcastVideoView.setPositionOffset(overlayHidden)
                binding.fdplayerCameraGrouping.setPositionOffset(overlayHidden)
                offsetView(
                    binding.playerLogoBackground,
                    !overlayHidden,
                    pixelSize(com.rds.multisports.R.dimen.timeslice_overlay_visible_player_logo_offset).toFloat()
                )
                offsetView(
                    binding.playerInterruptionToast,
                    !overlayHidden,
                    pixelSize(com.rds.multisports.R.dimen.timeslice_overlay_visible_bottom_views_offset).toFloat()
                )
            }
        playerViewModel.closedCaptionsEnabled.observeNonNull(this) { enabled ->
            player?.nexPlayer?.setCEA608CaptionChannel(if (enabled) 1 else 0)
            binding.fdplayerCaptions.clear()
            binding.fdplayerCaptions.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        playerViewModel.cameraViewModel.channelCount.observeNonNull(this) { value ->
            gestureRecognizer.setChannelCount(value)
        }
        playerViewModel.cameraViewModel.initialChannel.observeNonNull(this) { value ->
            gestureRecognizer.setInitialChannel(value)
        }
        // Pending touches and any fling are cleared before switching groups, so a gesture does not
        // carry over to the new camera group.
        playerViewModel.cameraViewModel.cameraGroup.observeNonNull(this) { groupData ->
            gestureRecognizer.clearTouches()
            gestureRecognizer.stopFling()
            changeCameraGroup(groupData)
        }
        playerViewModel.logoViewModel.logoTransition.observeNonNull(this) { transitionState ->
            onData(binding.playerLogo, transitionState)
        }
        playerViewModel.logoViewModel.backgroundTransition.observeNonNull(this) { transitionState ->
            onData(binding.playerLogoBackground, transitionState)
        }
        playerViewModel.cameraSelected.observeNonNull(this) {
            gestureRecognizer.clearTouches()
        }
        playerViewModel.gesturesLocked.observeNonNull(this) {
            gestureRecognizer.clearTouches()
            // Touches are cleared whether gestures are being locked or unlocked.
            gestureRecognizer.setEnabled(!it)
        }
        playerViewModel.streamUrl.observeNonNull(this) { value ->
            streamUrl = value
        }
        playerViewModel.playbackSpeed.observeNonNull(this) {
            playbackSpeed = it
        }
        playerViewModel.contentTitle.observeNonNull(this) { value ->
            contentTitle = value
        }

        val cameraElevation = pixelSize(com.rds.multisports.R.dimen.player_camera_elevation).toFloat()
        playerViewModel.onboardingViewModel.step.observeNonNull(this) { step ->
            updateElevation(cameraElevation, step)
        }

        playerViewModel.onboardingViewModel.hidden.observeNonNull(this) { onboardingHidden ->
            if (onboardingHidden) {
                // Once onboarding is hidden, all three views go back to the same base elevation,
                // which undoes the stacking set during the steps.
                binding.onboarding.elevation = cameraElevation
                binding.fdplayerCameraGrouping.elevation = cameraElevation
                binding.fdplayerBroadcastVideoView.elevation = cameraElevation
                gestureRecognizer.clearTouches()
            }
        }

        playerViewModel.overlayViewModel.controls.enabled.observeNonNull(this) {
            // Disabled controls stay visible but dimmed to 40% opacity.
            binding.overlay.controls.alpha = if (it) 1f else 0.4f
        }

        playerViewModel.overlayViewModel.playbackInfo.playbackState.observeNonNull(this) {
            if (it == PlaybackState.PAUSED) {
                rootLayoutController?.onPlaybackPaused()
            }
        }

        // Only the observer for the configured position is registered. The other position never
        // reacts to these changes.
        when (playerViewModel.overlayItems.scoreIndicator.position) {
            ScoreIndicatorViewModel.Position.TOP_LEFT -> {
                combineLatest(
                    (playerViewModel.overlayViewModel as TimeSliceOverlayViewModel).hidden,
                    playerViewModel.logoViewModel.hidden
                ).observeNonNull(this) { (overlayHidden, logoHidden) ->
                    animateTranslation(
                        binding.scoreIndicatorContainer,
                        computeTopOffset(logoHidden, overlayHidden)
                    )
                }
            }
            ScoreIndicatorViewModel.Position.BOTTOM_LEFT -> {
                combineLatest(
                    (playerViewModel.overlayViewModel as TimeSliceOverlayViewModel).hidden,
                    playerViewModel.overlayItems.interruptionToast.hidden
                ).observeNonNull(this) { (overlayHidden, toastHidden) ->
                    animateTranslation(
                        binding.scoreIndicatorContainer,
                        computeBottomOffset(toastHidden, overlayHidden)
                    )
                }
            }
        }
    }

    private fun createVideoLayoutParams(aspectRatio: Double, width: Int, height: Int): FrameLayout.LayoutParams {
        val screenRatio = width.toDouble() / height
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The surface is fitted inside the area and centered. For example, with an area of
        // 2000x1000 and an aspect ratio of 2.4, the height becomes 833 and the top margin becomes
        // 83. A narrower ratio instead pillarboxes, using a left margin.
        if (aspectRatio > screenRatio) {
            val scaledHeight = width / aspectRatio
            params.width = width
            params.height = scaledHeight.toInt()
            params.topMargin = ((height - scaledHeight) / 2).toInt()
        } else if (aspectRatio < screenRatio) {
            val scaledWidth = aspectRatio * height
            params.width = scaledWidth.toInt()
            params.height = height
            params.leftMargin = ((width - scaledWidth) / 2).toInt()
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
        }
        return params
    }

    private fun updateScoreIndicatorLayout() {
        val scoreIndicator = binding.scoreIndicatorContainer
        val layoutParams =
            binding.scoreIndicatorContainer.layoutParams as ConstraintLayout.LayoutParams

        when (playerViewModel.overlayItems.scoreIndicator.position) {
            ScoreIndicatorViewModel.Position.TOP_LEFT -> {
                layoutParams.topToTop = ConstraintSet.PARENT_ID
                layoutParams.bottomToTop = ConstraintSet.UNSET
                layoutParams.bottomMargin = 0
                layoutParams.topMargin = 0
            }
            ScoreIndicatorViewModel.Position.BOTTOM_LEFT -> {
                layoutParams.topToTop = ConstraintSet.UNSET
                layoutParams.bottomToTop = binding.playerInterruptionToast.id
                layoutParams.bottomMargin = pixelSize(com.rds.multisports.R.dimen.timeslice_score_indicator_margin)
                layoutParams.topMargin = 0
            }
        }

        // The params are reassigned so the changed constraints take effect.
        scoreIndicator.layoutParams = layoutParams

        // The first offset comes from the current view visibilities, because the animated
        // observers only apply later changes.
        val scoreIndicatorOffset = when (playerViewModel.overlayItems.scoreIndicator.position) {
            ScoreIndicatorViewModel.Position.TOP_LEFT -> {
                computeTopOffset(
                    binding.playerLogoBackground.visibility != View.VISIBLE,
                    binding.overlay.root.visibility != View.VISIBLE
                )
            }
            ScoreIndicatorViewModel.Position.BOTTOM_LEFT -> {
                computeBottomOffset(
                    binding.playerInterruptionToast.visibility != View.VISIBLE,
                    binding.overlay.root.visibility != View.VISIBLE
                )
            }
        }
        // This is set directly rather than animated, since it is the initial placement.
        binding.scoreIndicatorContainer.translationY = scoreIndicatorOffset
    }

    /**
     * The top inset is the caption margin, plus the controls offset when the controls are shown,
     * plus the top margin and indicator height when a top-left score indicator is shown.
     */
    private fun computeTopInset(controlsHidden: Boolean, scoreIndicatorHidden: Boolean): Int {
        val closedCaptionsMargin = closedCaptionsVerticalMargin
        val controlsOffset =
            if (controlsHidden) 0 else pixelSize(com.rds.multisports.R.dimen.timeslice_overlay_visible_top_view_offset)
        val scoreIndicatorOffset =
            if (!scoreIndicatorHidden && playerViewModel.overlayItems.scoreIndicator.position == ScoreIndicatorViewModel.Position.TOP_LEFT) pixelSize(com.rds.multisports.R.dimen.timeslice_top_content_margin) + pixelSize(com.rds.multisports.R.dimen.score_indicator_height) else 0

        return scoreIndicatorOffset + closedCaptionsMargin + controlsOffset
    }

    /**
     * This mirrors computeTopInset for the bottom edge. It reserves indicator space only when the
     * score indicator sits at the bottom left.
     */
    private fun computeBottomInset(controlsHidden: Boolean, scoreIndicatorHidden: Boolean): Int {
        val closedCaptionsMargin = closedCaptionsVerticalMargin
        val controlsOffset =
            if (controlsHidden) {
                0
            } else {
                pixelSize(com.rds.multisports.R.dimen.timeslice_overlay_visible_bottom_view_offset)
            }
        val scoreIndicatorOffset =
            if (!scoreIndicatorHidden && playerViewModel.overlayItems.scoreIndicator.position == ScoreIndicatorViewModel.Position.BOTTOM_LEFT) {
                pixelSize(com.rds.multisports.R.dimen.timeslice_score_indicator_margin) +
                        pixelSize(com.rds.multisports.R.dimen.score_indicator_height)
            } else {
                0
            }

        return scoreIndicatorOffset + closedCaptionsMargin + controlsOffset
    }

    /**
     * A visible overlay always wins. With the overlay hidden, the score indicator only shifts when
     * the toast is hidden; otherwise it stays at 0.
     */
    private fun computeBottomOffset(toastHidden: Boolean, overlayHidden: Boolean): Float {
        return if (!overlayHidden) {
            pixelSize(com.rds.multisports.R.dimen.timeslice_overlay_visible_bottom_views_offset).toFloat()
        } else if (toastHidden) {
            pixelSize(com.rds.multisports.R.dimen.timeslice_score_indicator_bottom_offset).toFloat()
        } else {
            0f
        }
    }

    /**
     * The offset depends on what is shown. With both the logo and the overlay shown, it is the
     * back button height plus the logo's maximum height plus the margin. With only the logo shown,
     * it is the top margin plus the logo height plus the margin. With only the overlay shown, it
     * is the button height. With both hidden, it stays at the top content margin.
     */
    private fun computeTopOffset(logoHidden: Boolean, overlayHidden: Boolean): Float {
        var viewTop =
            pixelSize(com.rds.multisports.R.dimen.timeslice_top_content_margin).toFloat()
        val exitButtonHeight =
            pixelSize(com.rds.multisports.R.dimen.player_overlay_back_button_size).toFloat()
        val logoMaxHeight =
            pixelSize(com.rds.multisports.R.dimen.timeslice_player_logo_max_height).toFloat()
        val margin =
            pixelSize(com.rds.multisports.R.dimen.timeslice_score_indicator_margin).toFloat()

        if (!logoHidden && !overlayHidden) {
            viewTop = exitButtonHeight + logoMaxHeight + margin
        } else if (!logoHidden && overlayHidden) {
            viewTop += logoMaxHeight + margin
        } else if (logoHidden && !overlayHidden) {
            viewTop =
                exitButtonHeight
        }

        return viewTop
    }

    private fun observeOverlayInsets() {
        combineLatest(
            (playerViewModel.overlayViewModel as TimeSliceOverlayViewModel).hidden,
            playerViewModel.overlayItems.scoreIndicator.hidden
        ).observeNonNull(this) { (videoPlayerControlsHidden, scoreIndicatorHidden) ->
            binding.fdplayerCaptions.apply {
                // The caption area spans the window width minus the right margin, and lies between
                // the two insets. The style is then reapplied and the view redrawn so the new area
                // shows immediately.
                setRenderingArea(
                    Rect(
                        0,
                        computeTopInset(videoPlayerControlsHidden, scoreIndicatorHidden),
                        this@FDPlayerActivity.windowWidth() - closedCaptionsRightMargin,
                        this@FDPlayerActivity.windowHeight() - computeBottomInset(videoPlayerControlsHidden, scoreIndicatorHidden)
                    ), 1f
                )
                applyCaptionStyle()
                invalidate()
            }
        }
    }

    private fun onData(view: View, transitionState: ViewTransitionState) {
        view.applyTransition(transitionState.target, transitionState.animated)
    }

    override fun isDrmUnavailable(): Boolean {
        // A missing live player also counts as unavailable, because null is never equal to 0. Only
        // a DRM state of exactly 0 counts as available.
        return livePlayer?.getPakDRMState() != 0
    }

    private fun observePlayerEvents() {
        // When broadcast is disabled, none of the broadcast listeners are installed and broadcast
        // data is never loaded.
        if (!playerViewModel.streamConfig.isBroadcastEnabled) return

        playerViewModel.broadcastViewModel.playerData.observeNonNull(this) { playerData ->
            player?.load(playerData)
        }
        // Playback starts automatically once the player reports that it is ready.
        player?.setOnReadyListener {
            player?.start()
        }
        player?.setOnContentInfoListener { _, info ->
            playerViewModel.overlayViewModel.playbackInfo.contentInfo.value =
                contentInfoOf(info)
        }
        player?.setOnErrorListener { _, error, code ->
            playerViewModel.broadcastViewModel.onError(playerErrorOf(error), code)
        }
        player?.setOnTimeListener { _, playTime, duration ->
            playerViewModel.broadcastViewModel.onProgress(playTime, duration)
        }
        player?.setOnBufferingListener { buffering ->
            playerViewModel.broadcastViewModel.state.value =
                if (buffering) {
                    PlaybackState.BUFFERING
                } else {
                    PlaybackState.PLAYING
                }
        }
        player?.setOnStateChangedListener { _, _, state ->
            playerViewModel.broadcastViewModel.state.value = playbackStateOf(state)
        }
        // A fatal error restarts the broadcast player instead of surfacing an error.
        player?.setOnFatalErrorListener { _, _ ->
            player?.restart()
        }
    }

    private fun observeAnalytics() {
        // The user agent is set to the New Relic session id.
        livePlayer?.setUserAgent(NewRelicVideoAgent.getInstance().sessionId)

        // observeOnce means the live player is registered with analytics a single time, even if
        // the config is emitted again.
        playerViewModel.liveAnalyticsConfig.observeOnce(this) { playerAnalyticsConfig ->
            val id = analyticsService.register(
                FDPlayerMetricsAdapter(this),
                this,
                true,
                playerAnalyticsConfig
            )
            playerViewModel.liveTracking.value = PlayerTracking.Registered(id, true)
        }

        // The broadcast player is only registered, and its tracking id set, when it exists.
        playerViewModel.broadcastAnalyticsConfig.observeOnce(this) { playerAnalyticsConfig ->
            player?.let { broadcastPlayer ->
                analyticsService.register(
                    NexPlayerMetricsAdapter(broadcastPlayer),
                    broadcastPlayer,
                    false,
                    playerAnalyticsConfig
                )
            }?.let { id ->
                playerViewModel.broadcastTracking.value = PlayerTracking.Registered(id, false)
                player?.setAnalyticsId(id)
            }
        }
    }

    override fun getStreamUrl(): String? {
        return streamUrl
    }

    private fun play(request: PlayRequest) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                livePlayer?.open(request.url, surface)
            }
        }
    }

    private fun logMessage(message: String) {
        ErrorLogger.info(tag, message)
    }

    override fun pause() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                livePlayer?.pause()
            }
        }
    }

    override fun requestLocationPermission() {
        permissionHelper.request()
    }

    override fun seek(position: Int) {
        // seekLock is shared by every call, so seeks that arrive within the 5000 ms window of a
        // running throttled seek are throttled together rather than queued.
        lifecycleScope.launchThrottled(Dispatchers.IO, seekLock, 5000L) {
            livePlayer?.seek(position)
        }
    }

    override fun seekToLive() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                livePlayer?.seekToLive()
            }
        }
    }

    private suspend fun prepareDrm() {
        // The flag is cleared first, so any early return below leaves DRM marked as not ready.
        playerDrmReady = false
        // Without a live player there is nothing to prepare, and the flag stays false.
        val player = livePlayer ?: return

        // Initialization is retried with a count of 5. Any Throwable counts as a failed attempt
        // instead of escaping the coroutine.
        val nagraInitializerSuccess = retry(5) {
            try {
                NagraInitializer.initialize(this@FDPlayerActivity, playerViewModel.activationToken)
                true
            } catch (t: Throwable) {
                ErrorLogger.error(tag, "Nagra initializer failed", t)
                false
            }
        }

        if (!nagraInitializerSuccess) {
            publishError(
                1003,
                "Nagra initializer failed"
            )
            return
        }

        // createPak is repeated while it returns nonzero. Zero is the only result treated as
        // success.
        val result = retryWhile(
            5,
            { player.createPak(this@FDPlayerActivity) },
            { pakResult -> pakResult != 0 }
        )

        // A nonzero result here means every attempt failed, and that last code is included in the
        // error message.
        if (result != 0) {
            publishError(
                1004,
                "Nagra failed to create PAK ($result)"
            )
            return
        }

        // This is only reached when both the Nagra initialization and PAK creation succeeded.
        playerDrmReady = true
    }

    private fun publishError(code: Int, message: String) {
        logMessage("Error - $code - $message")
        (viewModel.currentViewModel as TimeSliceViewModel).error.setValue(
            PlayerError(code, message)
        )
    }

    private fun animateTranslation(view: View, translation: Float) {
        view.translateYAnimated(300L, translation, DecelerateInterpolator())
    }

    private fun offsetView(view: View, applyOffset: Boolean, offset: Float) {
        // When the offset is not applied, the view animates back to 0 rather than staying in
        // place.
        animateTranslation(view, if (!applyOffset) 0f else offset)
    }

    override fun play() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                livePlayer?.play()
            }
        }
    }

    override fun getCurrentPlaybackTime(): Double? {
        return playbackTime.toDouble()
    }

    override fun getQoSObject(): MediaObject {
        return MediaHeartbeat.createQoSObject(bitrate, playbackTime.toDouble(), framesPerSecond, droppedFrames)
    }

    override fun finish() {
        // The broadcast player is released on finish and again in onDestroy, and on back and when
        // switching players. Each of these paths releases it.
        player?.release()
        super.finish()
    }

    override fun shouldKeepPlayingInBackground(): Boolean {
        return keepPlayingInBackground
    }

    override fun onDestroy() {
        player?.release()

        locationProvider.release()

        // Nulling the player turns any IO job that is still pending into a no-op.
        livePlayer = null

        super.onDestroy()
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun onNetworkStateChanged(isOnline: Boolean) {}

    override fun openNexPlayer(navigationData: String) {
        player?.release()
        finish()
        // The current screen is finished before the NexPlayer screen starts, so the two players
        // never run side by side.
        startActivity(NexPlayerActivity.createIntent(this, navigationData))
    }

    override fun asActivity(): AppCompatActivity {
        return this
    }

    override fun openUrl(url: String, title: String) {
        IntentNavigator.openUrl(this, url)
    }

    override fun onPause() {
        // The fling is stopped before pausing, so it cannot keep driving the player afterwards.
        gestureRecognizer.stopFling()
        pause()
        super.onPause()
    }

    override fun onBackPressed() {
        // Nested screens get the first chance to consume back. Only if they do not is the
        // broadcast player released.
        if (viewModel.currentViewModel.handleBackPressed()) return
        player?.release()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        enterImmersiveMode()
        // The broadcast renderer is placed in the media overlay layer so it draws above the live
        // surface. This is reapplied on every resume.
        binding.fdplayerBroadcastVideoView.videoRenderer.setZOrderMediaOverlay(true)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Playback resumes on every resume, matching the pause issued in onPause.
                livePlayer?.play()
            }
        }
        playerViewModel.permissionState.value = permissionHelper.state
    }

    @SuppressLint("Recycle")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch handler receives the default handling result and decides the final return
        // value.
        return touchHandler.handle(event, super.onTouchEvent(event))
    }

    override fun stop() {
        // stop pauses the live player and stops the broadcast player. It does not release either
        // one.
        pause()
        player?.stop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // renew() drops the previous subscription, so play requests are only handled while a
        // surface exists to render into.
        playerViewModel.playRequests.subscribeIn(surfaceJobs.renew()) {
            play(it)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Renewing here cancels the play-request subscription before the player is stopped.
        surfaceJobs.renew()
        // This uses a standalone scope rather than lifecycleScope, so the stop is still launched
        // while the activity is being torn down.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                livePlayer?.stop()
            }
        }
    }

    override fun getPermissionLauncher(): ActivityResultLauncher<String> = permissionLauncher

    companion object {
        private var playerDrmReady: Boolean = false

        fun createIntent(context: Context, navigationData: String): Intent {
            return Intent(context, FDPlayerActivity::class.java).withNavigationData(navigationData)
        }
    }

}
