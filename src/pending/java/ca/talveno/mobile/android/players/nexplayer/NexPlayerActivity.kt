package ca.talveno.mobile.android.players.nexplayer

import com.evtara.media.sdk.service.AnalyticsService
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.players.common.MultiviewNexVideoPlayer
import ca.talveno.mobile.android.players.zaldenex.FDPlayerActivity
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.player.common.PlayerState
import ca.talveno.mobile.android.R
import databinding.NexPlayerBinding
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.common.Orientation.LANDSCAPE
import com.evtara.media.sdk.viewmodel.common.Orientation.PORTRAIT
import extensions.anchorToBottomOf
import extensions.anchorToEndOf
import extensions.anchorToParentEnd
import extensions.anchorToParentStart
import extensions.anchorToParentTop
import extensions.anchorToTopOf
import extensions.bindTransitions
import extensions.clearConstraint
import extensions.connectTo
import extensions.constrainBelow
import extensions.fillParent
import ca.talveno.mobile.android.extensions.hideSystemUi
import extensions.keepScreenOn
import extensions.observeNonNull
import extensions.openAppSettings
import ca.talveno.mobile.android.common.utils.orientation
import extensions.placeAbove
import extensions.setDimensionRatio
import extensions.setHorizontalBias
import extensions.setStartMargin
import extensions.setVerticalBias
import extensions.updateConstraints
import extensions.withNavigationData
import host.CameraLayoutController
import host.OrientationAware
import com.dralanor.coffeeshop.util.permissions.PermissionHelper
import host.PlayerHost
import livedata.combine
import navigation.navigateToTeam
import navigation.openInBrowser
import nexvideo.NexVideoPlayersController
import nexvideo.applyCaptionStyle
import nexvideo.toContentInformation
import nexvideo.toPlayerError
import nexvideo.toPlayerState
import com.evtara.media.sdk.PermissionState
import scoreindicator.ScoreIndicatorViewModel.Position.BOTTOM_LEFT
import scoreindicator.ScoreIndicatorViewModel.Position.TOP_LEFT
import screen.ViewUtils
import ui.ResourceUtils
import ui.dimensionPx
import com.dralanor.coffeeshop.extensions.setPaddingBottom
import viewmodel.NexPlayerActivityViewModel
import viewmodel.NexPlayerView
import viewmodel.NexPlayerViewModel

class NexPlayerActivity :
    BaseActivity<NexPlayerView, NexPlayerViewModel>(),
    NexPlayerView,
    PlayerHost,
    OrientationAware {

    override val binding: NexPlayerBinding by lazy { NexPlayerBinding.inflate(layoutInflater) }

    private val closedCaptionsMargin: Int by lazy {
        ResourceUtils.dimensionPx(this, R.dimen.multiview_closed_captions_margin)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override val activityViewModel: NexPlayerActivityViewModel by lazy {
        obtainViewModel(NexPlayerActivityViewModel::class)
    }
    private val permissionHelper = PermissionHelper(this)

    private lateinit var orientationAwareSet: Set<OrientationAware>
    private var cameraLayoutController: CameraLayoutController? = null

    override val keepPlayingInBackground: Boolean = false

    override val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionHelper.onPermissionResult(isGranted)
        }

    private val playerErrorListener =
        MultiviewNexVideoPlayer.ErrorListener { _, errorCode ->
            viewModel.playerError.setValue(errorCode.toPlayerError())
        }

    private val errorCodeListener = MultiviewNexVideoPlayer.RetryListener { _, errorCode, code ->
        viewModel.onPlayerErrorCode(errorCode.toPlayerError(), code)
    }

    private val seekErrorListener = MultiviewNexVideoPlayer.PositionListener { _, time, value ->
        viewModel.onTimeUpdate(time, value)
    }

    private val bufferProgressListener =
        MultiviewNexVideoPlayer.BufferingListener { _, _, state ->
            viewModel.playerViewModel.playbackState.status.setValue(state.toPlayerState())
        }

    private val playbackTimeListener = MultiviewNexVideoPlayer.TimeListener { _, currentTimeMillis ->
        viewModel.playerViewModel.playbackState.currentPosition.setValue(currentTimeMillis.toLong())
    }

    private val contentInfoListener = MultiviewNexVideoPlayer.ContentInfoListener { _, info ->
        viewModel.playerViewModel.playbackState.contentInformation.setValue(info.toContentInformation())
        viewModel.playerViewModel.playbackState.duration.setValue(info.mMediaDuration)
    }

    private val bufferingStateListener = MultiviewNexVideoPlayer.StateListener { isBuffering ->
        viewModel.playerViewModel.playbackState.status
            .setValue(if (isBuffering) PlayerState.BUFFERING else PlayerState.PLAYING)
    }

    private fun setCameraWidthRatio(width: Int) {
        val cameraContainer = binding.mainCameraContainer
        val params = cameraContainer.layoutParams as ConstraintLayout.LayoutParams
        // Before the first layout the root width is 0, so the camera falls back to full width
        // (ratio 1). With a 1000 px root and 750 px of content the ratio is 0.75.
        val containerWidth = binding.root.width.takeIf { it > 0 }
        params.matchConstraintPercentWidth = containerWidth?.let { width.toFloat() / it } ?: 1f
        cameraContainer.layoutParams = params
    }

    private fun translateVertically(view: View, offset: Float) {
        view.animate().translationY(offset).start()
    }

    private fun observeViewModel() {
        // Clearing the caption view drops any cue already drawn, so toggling captions never leaves
        // old text on screen.
        viewModel.closedCaptionsEnabled.observeNonNull(this) { visible ->
            getVideoPlayersController().setClosedCaptionsEnabled(visible)
            binding.nexPlayerCaptions.clear()
            binding.nexPlayerCaptions.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
        viewModel.multiviewViewModel.camerasViewModel.items.observeNonNull(this) { items ->
            binding.multiviewMainContainer.updateCameras(viewModel, items, lifecycleOwnerWrapper, analyticsService)
        }
        // Only the PAUSED state is passed to the camera layout controller; other states are
        // ignored here.
        viewModel.playerViewModel.playbackState.status.observeNonNull(this) { progress ->
            if (progress == PlayerState.PAUSED) cameraLayoutController?.onPlaybackPaused()
        }
        // This value is named "paused" but is the controls-hidden flag. It chooses between the
        // smaller margin used when controls are hidden and the larger offset used when the overlay
        // shows.
        viewModel.playerViewModel.isHidden.observeNonNull(this) { paused ->
            val bottomMargin = computeBottomMargin(paused)

            translateVertically(binding.nexPlayerInterruptionToast, bottomMargin)
            // The timeslice button and score indicator move only in landscape. In portrait the
            // button sits in its own background strip, as set in the portrait layout.
            if (orientation == LANDSCAPE) {
                translateVertically(binding.timesliceButton.root, bottomMargin)
                when (viewModel.overlayViewModel.scoreIndicatorViewModel.position) {
                    TOP_LEFT -> translateVertically(binding.scoreIndicator, computeScoreIndicatorMargin(paused))
                    BOTTOM_LEFT -> translateVertically(binding.scoreIndicator, bottomMargin)
                }
            }
        }
    }

    private fun observeOverlayInsets(orientation: Orientation) {
        // Each call adds a new observer to the combined stream. This runs again on every
        // orientation change, so the observers build up over the activity's life.
        combine(
            viewModel.playerViewModel.isHidden,
            viewModel.overlayViewModel.scoreIndicatorViewModel.isHidden
        ).observeNonNull(this) { (videoPlayerControlsHidden, scoreIndicatorHidden) ->
            binding.mainCameraContainer.doOnLayout { view ->
                binding.nexPlayerCaptions.apply {
                    // The caption area is the camera container, shrunk sideways by the captions
                    // margin and vertically by the insets for the overlay and the score indicator.
                    setRenderingArea(
                        Rect(
                            view.left + closedCaptionsMargin,
                            view.top + computeTopCaptionInset(
                                show = videoPlayerControlsHidden,
                                safeArea = scoreIndicatorHidden,
                                orientation = orientation
                            ),
                            view.right - closedCaptionsMargin,
                            view.bottom - computeBottomCaptionInset(
                                show = videoPlayerControlsHidden,
                                safeArea = scoreIndicatorHidden,
                                orientation = orientation
                            )
                        ),
                        1f
                    )
                    applyCaptionStyle()
                    // The redraw is posted so it runs after the rendering area and caption style
                    // are in place, and not during the current layout pass.
                    mainHandler.post { invalidate() }
                }
            }
        }
    }

    private fun connectPlayersController() {
        binding.multiviewMainContainer.getNexVideoPlayersController().apply {
            setBufferingListener(bufferProgressListener)
            setTimeListener(playbackTimeListener)
            setContentInfoListener(contentInfoListener)
            setStateListener(bufferingStateListener)
            setErrorListener(playerErrorListener)
            setRetryListener(errorCodeListener)
            setPositionListener(seekErrorListener)
        }
    }

    private fun setupSystemBars() {
        hideSystemUi()
        keepScreenOn()
    }

    /**
     * The result is negative so translationY moves the views upward, away from the bottom edge, by
     * the chosen margin.
     */
    private fun computeBottomMargin(paused: Boolean): Float = -ResourceUtils.dimensionPx(
        this,
        if (paused) R.dimen.multiview_bottom_margin
        else R.dimen.multiview_overlay_visible_bottom_view_offset
    ).toFloat()

    // Inset of 16% of the height of a 16:9 video fitted to the screen
    private fun computeLandscapeCaptionInset(): Int {
        val screenWidth = ViewUtils.screenWidth(this)
        val screenHeight = ViewUtils.screenHeight(this)

        // Compares the screen's aspect ratio with 16:9. Wider screens fit the video by height, so
        // the inset is 16% of the screen height; for a 1920x1080 screen that is 172 px.
        return if (screenWidth / screenHeight >= 16f / 9f) {
            (screenHeight * 0.16f).toInt()
        } else {
            // On narrower screens the video fits by width and is letterboxed. For a 1080x1080
            // screen the video height is 607.5, each black band is 236.25, and the inset is 236 +
            // 97 = 333 px.
            val videoHeight = screenWidth / (16f / 9f)
            val extraHeight = (screenHeight - videoHeight) / 2f
            (extraHeight + ViewUtils.screenWidth(this) / (16f / 9f) * 0.16f).toInt()
        }
    }

    private fun computeBottomCaptionInset(show: Boolean, safeArea: Boolean, orientation: Orientation): Int {

        // The overlay navigation inset is added only while the player controls are visible and the
        // score indicator is shown. When either is hidden, captions may use that space.
        val playerOverlayNavigationMargin =
            if (safeArea || show) 0
            else closedCaptionsMargin + ResourceUtils.dimensionPx(
                this,
                R.dimen.multiview_overlay_visible_bottom_view_offset
            )


        // Only the landscape bottom-left score indicator reserves space at the bottom. In
        // portrait, or with the indicator at the top, this term is always zero.
        val scoreIndicatorMargin = if (orientation == LANDSCAPE &&
            viewModel.overlayViewModel.scoreIndicatorViewModel.position == BOTTOM_LEFT
        ) {
            // While the indicator is hidden, captions are held inside the fitted video frame.
            // While it is shown, they clear the indicator's height plus its margin.
            if (safeArea) computeLandscapeCaptionInset()
            else ResourceUtils.dimensionPx(this, R.dimen.multiview_bottom_margin) +
                    ResourceUtils.dimensionPx(this, R.dimen.score_indicator_height)
        } else {
            0
        }

        return scoreIndicatorMargin + playerOverlayNavigationMargin
    }

    private fun computeTopCaptionInset(show: Boolean, safeArea: Boolean, orientation: Orientation): Int {
        val playerOverlayTopNavigationMargin =
            if (safeArea || show) 0
            else closedCaptionsMargin + ResourceUtils.dimensionPx(
                this,
                R.dimen.multiview_overlay_visible_top_view_offset
            )

        // Mirrors the bottom inset: only a landscape top-left indicator reserves space at the top,
        // and this side also adds the captions margin.
        val scoreIndicatorMargin = if (orientation == LANDSCAPE &&
            viewModel.overlayViewModel.scoreIndicatorViewModel.position == TOP_LEFT
        ) {
            if (safeArea) computeLandscapeCaptionInset()
            else closedCaptionsMargin + ResourceUtils.dimensionPx(
                this,
                R.dimen.score_indicator_top_margin
            ) + ResourceUtils.dimensionPx(this, R.dimen.score_indicator_height)
        } else {
            0
        }

        return scoreIndicatorMargin + playerOverlayTopNavigationMargin
    }

    private fun computeScoreIndicatorMargin(paused: Boolean): Float {
        val margin = if (paused) {
            ResourceUtils.dimensionPx(this, R.dimen.score_indicator_top_margin)
        } else {
            ResourceUtils.dimensionPx(this, R.dimen.player_overlay_back_button_size)
        }
        return margin.toFloat()
    }

    private fun getVideoPlayersController(): NexVideoPlayersController =
        binding.multiviewMainContainer.getNexVideoPlayersController()

    override fun isPictureInPictureSupported(): Boolean = false

    private val isOverlayHidden: Boolean
        get() = !binding.overlay.root.isVisible

    private fun notifyOrientationChanged(orientation: Orientation) {
        orientationAwareSet.forEach { it.onOrientationChanged(orientation) }
    }

    private fun updateLandscapeOffsets() {
        // The offsets are recomputed from the overlay's current visibility. A rotation can happen
        // without a new isHidden emission, and this keeps the translations matching that state.
        val paused = isOverlayHidden
        val bottomMargin = computeBottomMargin(paused)
        binding.timesliceButton.root.translationY = when (orientation) {
            LANDSCAPE -> bottomMargin
            PORTRAIT -> 0f
        }
        binding.nexPlayerInterruptionToast.translationY = bottomMargin
        if (orientation == LANDSCAPE) {
            binding.scoreIndicator.translationY =
                when (viewModel.overlayViewModel.scoreIndicatorViewModel.position) {
                    TOP_LEFT -> computeScoreIndicatorMargin(paused = paused)
                    BOTTOM_LEFT -> computeBottomMargin(paused)
                }
        }
    }

    private fun applyLandscapeLayout(constraintSet: ConstraintSet) {
        binding.mainCameraContainer.apply {
            fillParent(constraintSet)
            setDimensionRatio(null, constraintSet)
            setHorizontalBias(0f, constraintSet)
            setVerticalBias(1f, constraintSet)
        }
        // The content width is known only after layout. The ratio is applied then, so it is not
        // computed against a zero-width root.
        binding.root.doOnLayout {
            binding.multiviewViews.contentLeft?.let { setCameraWidthRatio(it) }
        }

        binding.timesliceButtonBackground.isVisible = false
        binding.timesliceButton.root.elevation =
            ResourceUtils.dimensionPx(this, R.dimen.player_overlay_elevation).toFloat()
        binding.timesliceButton.root.apply {
            // The portrait top and start anchors are cleared first, so the landscape bottom and
            // end anchors do not conflict with them.
            clearConstraint(ConstraintSet.TOP, constraintSet)
            clearConstraint(ConstraintSet.START, constraintSet)
            anchorToBottomOf(
                binding.mainCameraContainer,
                constraintSet,
                dimensionPx(R.dimen.multiview_bottom_margin),
            )
            anchorToEndOf(binding.mainCameraContainer, constraintSet)
        }
    }

    private fun applyPortraitLayout(constraintSet: ConstraintSet) {
        binding.mainCameraContainer.apply {
            constrainBelow(binding.gameStatus.root, constraintSet)
            anchorToParentStart(constraintSet)
            anchorToParentEnd(constraintSet)
            clearConstraint(ConstraintSet.BOTTOM, constraintSet)
            setDimensionRatio("16:9", constraintSet)
            setHorizontalBias(0.5f, constraintSet)
            setVerticalBias(1.0f, constraintSet)
        }

        binding.timesliceButtonBackground.isVisible = true
        binding.timesliceButton.root.elevation = 0f
        binding.timesliceButton.root.anchorToTopOf(binding.timesliceButtonBackground, constraintSet, 0)
    }

    private fun applyScoreIndicatorLayout() {
        binding.overlayContainer.updateConstraints { constraintSet ->
            binding.scoreIndicator.apply {
                val startMargin = dimensionPx(R.dimen.score_indicator_start_margin)
                val bottomMargin = dimensionPx(R.dimen.score_indicator_bottom_margin)
                when (viewModel.overlayViewModel.scoreIndicatorViewModel.position) {
                    TOP_LEFT -> {
                        anchorToParentTop(constraintSet)
                        anchorToParentStart(constraintSet)
                        clearConstraint(ConstraintSet.END, constraintSet)
                        clearConstraint(ConstraintSet.BOTTOM, constraintSet)
                    }

                    BOTTOM_LEFT -> {
                        placeAbove(
                            binding.nexPlayerInterruptionToast,
                            constraintSet,
                            bottomMargin
                        )
                        // Raw ConstraintSet side ids: 4 is BOTTOM, and 0 is taken as the target
                        // view id, meaning the parent (PARENT_ID).
                        connectTo(0, 4, constraintSet)
                        setStartMargin(constraintSet, startMargin)
                        clearConstraint(ConstraintSet.END, constraintSet)
                        clearConstraint(ConstraintSet.TOP, constraintSet)
                    }
                }
            }

        }
    }

    override fun pause() {
        getVideoPlayersController().pause()
    }

    override fun releaseStream() {
        getVideoPlayersController().restart()
    }

    override fun stop() {
        getVideoPlayersController().stop()
    }

    override fun seek(progressPercent: Int) {
        getVideoPlayersController().seek(progressPercent)
    }

    override fun playCurrent() {
        getVideoPlayersController().play()
    }

    override val activityContext: AppCompatActivity
        get() = this

    /**
     * Players are released only when the view model does not handle back itself, such as closing
     * an inner panel.
     */
    override fun onBackPressed() {
        if (!viewModel.handleBackPressed()) {
            getVideoPlayersController().releaseAll()
            super.onBackPressed()
        }
    }

    /**
     * Release runs here as well as in onDestroy and on back. The controller is expected to
     * tolerate releaseAll being called more than once.
     */
    override fun finish() {
        getVideoPlayersController().releaseAll()
        super.finish()
    }

    override fun requestLocationUpdates() {
        locationProvider.requestLocation(this) { locationResult ->
            viewModel.locationResult.setValue(locationResult)
        }
    }

    override fun currentPermissionState(): PermissionState = permissionHelper.permissionState()

    override fun requestPermission() {
        permissionHelper.requestPermission()
    }

    override fun openPermissionSettings() {
        openAppSettings("permission_settings")
    }

    override fun openPermissionSettingsPrompt() {
        openAppSettings("permission_settings")
    }

    override fun onPermissionStateChanged(state: PermissionState) {
        viewModel.permissionState.setValue(state)
    }

    override fun openUrl(url: String, title: String) {
        openInBrowser(url)
    }

    /**
     * Players are released before the replay activity starts, so the two screens do not decode at
     * the same time.
     */
    override fun openZaldeNex(navigationData: String) {
        getVideoPlayersController().releaseAll()
        finish()
        startActivity(
            FDPlayerActivity.createIntent(
                this,
                navigationData
            )
        )
    }

    override fun openTeamPage(teamEntity: TeamEntity) {
        navigateToTeam(activityContext, screenName, teamEntity, fromPlayer = true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newOrientation = orientation
        // Configuration changes also fire for causes other than rotation. Without this check, the
        // layout and a new inset observer would be applied for the same orientation again.
        if (newOrientation == viewModel.orientation.value) return
        viewModel.orientation.setValue(newOrientation)
        notifyOrientationChanged(newOrientation)
        observeOverlayInsets(newOrientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is itself in this set, so notifying it applies the initial constraints in
        // onCreate as well as on every rotation.
        orientationAwareSet =
            setOf<OrientationAware>(
                this,
                binding.multiviewMainContainer,
                binding.fullscreenViews.streamingDataUsage,
                binding.fullscreenViews.fullscreenError,
                binding.fullscreenViews.phoneNetworkPermission,
                binding.fullscreenViews.retryableError,
                binding.fullscreenViews.streamingNetworkPermission,
                binding.nexPlayerInterruptionToast,
            )

        // Orientation is published to the view model and applied to the views before anything
        // observes the player. This way the first inset calculation sees the final layout.
        val currentOrientation = orientation
        viewModel.orientation.value = currentOrientation
        notifyOrientationChanged(currentOrientation)
        // The controller exists only after this line, which is why the paused observer uses a safe
        // call.
        cameraLayoutController = CameraLayoutController(binding.mainCameraContainer)

        setupSystemBars()
        // Listeners must be attached before playback starts, so that state, time and error updates
        // are not missed.
        connectPlayersController()
        observeOverlayInsets(currentOrientation)

        observeViewModel()
        binding.multiviewViews.setListener(object : MultiviewDrawer.Listener {
            override fun onContentLeftChanged(contentLeft: Int) {
                setCameraWidthRatio(contentLeft)
            }
        })
        binding.gameStatus.root.bindTransitions(
            viewModel.gameStatusViewModel.isHidden,
            lifecycleOwnerWrapper,
        )
    }

    override fun onDestroy() {
        getVideoPlayersController().releaseAll()
        locationProvider.stopUpdates()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        viewModel.permissionState.value = permissionHelper.permissionState()
    }

    private var isPendingTap = false

    /**
     * A tap is reported only for an unconsumed DOWN…UP pair. A CANCEL, or an UP with no DOWN
     * before it, clears the flag, so no tap fires.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val consumed = super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPendingTap = true
            }

            MotionEvent.ACTION_UP -> {
                if (!consumed && isPendingTap) {
                    viewModel.onScreenTapped()
                }

                isPendingTap = false
            }

            MotionEvent.ACTION_CANCEL -> {
                isPendingTap = false
            }
        }
        return consumed
    }

    override fun onOrientationChanged(orientation: Orientation) {
        binding.multiviewMainContainer.updateConstraints {
            when (orientation) {
                LANDSCAPE -> applyLandscapeLayout(it)
                PORTRAIT -> applyPortraitLayout(it)
            }
        }
        applyScoreIndicatorLayout()
        binding.background.isVisible = orientation == PORTRAIT
        binding.scrollViewContainerPortrait.isVisible = orientation == PORTRAIT
        updateLandscapeOffsets()

        // In portrait the bottom padding is the timeslice strip height minus one camera item
        // margin, so the last item can scroll clear of the strip.
        val timeSliceHeight = when (orientation) {
            LANDSCAPE -> 0
            PORTRAIT -> ResourceUtils.dimensionPx(this, R.dimen.multiview_timeslice_background_height) -
                    ResourceUtils.dimensionPx(this, R.dimen.multiview_camera_item_margin)
        }
        binding.scrollView.setPaddingBottom(timeSliceHeight)
        // Moves the scroll view and the timeslice button into the containers for the new orientation
        (binding.scrollView.parent as? ViewGroup)?.let { oldParent ->
            val scrollView = binding.scrollView
            oldParent.removeView(scrollView)
            val newParent = when (orientation) {
                LANDSCAPE -> binding.scrollViewContainerLandscape
                PORTRAIT -> binding.scrollViewContainerPortrait
            }
            newParent.addView(scrollView)
        }
        (binding.timesliceButton.root.parent as? ViewGroup)?.let { oldParent ->
            val timesliceButton = binding.timesliceButton.root
            oldParent.removeView(timesliceButton)
            when (orientation) {
                // In landscape the button is inserted right after the overlay container, so it
                // draws above the overlay.
                LANDSCAPE -> (binding.root as ViewGroup).let {
                    it.addView(
                        timesliceButton,
                        it.indexOfChild(binding.overlayContainer)
                            .plus(1)
                    )
                }
                // In portrait it goes right after its background, so it draws on top of that
                // strip.
                PORTRAIT -> (binding.root as ViewGroup).let {
                    it.addView(
                        timesliceButton,
                        it.indexOfChild(binding.timesliceButtonBackground)
                            .plus(1)
                    )
                }
            }
        }
    }

    companion object {

        fun createIntent(context: Context, navigationData: String): Intent {
            return Intent(context, NexPlayerActivity::class.java).withNavigationData(navigationData)
        }
    }
}
