package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.annotation.Dimension
import androidx.annotation.OptIn
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.common.utils.animateVerticalPadding
import ca.zenvazo.jasper.common.utils.slideInTvPanel
import ca.zenvazo.jasper.common.utils.slideOutTvPanel
import ca.zenvazo.jasper.common.utils.launchOnMain
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.common.utils.observeAndroidTvAccessibilityHint
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.databinding.JasperTvSkipBreaksButtonBinding
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvBinding
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperKorePlayerEntryPointDelegate
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.TvBackgroundOverlayState
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSize

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.bindViewModel
import com.squareup.picasso.Picasso

class JasperTvPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseJasperPlayerView(context, attrs, defStyle), JasperFocusDelegate, AccessibilityCustomEventHandler, JasperTvOverlayFocusDelegate {

    override fun configureLoadingOverlay(backArrowEnabled: Boolean) {
        // Do nothing
    }

    override fun configureLoadingOverlay(player: JasperKorePlayer) {
        val viewModelLoadingOverlay = player.viewModelController.viewModel.loadingOverlayComponent.viewModel
        binding.tvLoadingOverlay.bind(viewModelLoadingOverlay, lifecycleOwnerWrapper, overlayFadeDurationInMs)
    }

    private var playerAdContainer: ViewGroup? = null

    private val bindingLazy = lazy { inflateBinding(context, this) }
    private val binding get() = bindingLazy.value
    private var focusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    private val handler = Handler(Looper.getMainLooper())

    private var subtitleWasVisible = false
    private var liveChannelSwitcherFocused = false

    /**
     * Ids are generated once per view instance and passed to the bottom controls so
     * forceFocusUpdate can find those buttons by name.
     */
    private val viewIds = mapOf(
        "audioLanguagesButtonId" to generateViewId(),
        "closedCaptionButtonId" to generateViewId(),
        "playbackLanguagesButtonId" to generateViewId()
    )

    private var accessibilityDelegate: JasperMutableAccessibilityDelegate? = null

    // Whether TV panels slide in and out rather than being shown and hidden instantly.
    private val animateTvPanels = true

    /**
     * End margin used for the pause ad by the base view.
     */
    override val pauseAdEndMargin = 80

    private fun inflateBinding(context: Context, view: JasperTvPlayerView) = ViewJasperPlayerTvBinding
        .inflate(LayoutInflater.from(context), view)

    override fun configureBlackoutOverlay(player: JasperKorePlayer) {
        val viewModel = player.viewModelController.viewModel.blackoutOverlayComponent.tvViewModel
        binding.tvBlackoutOverlay.bind(viewModel, lifecycleOwnerWrapper)
    }

    override fun configureAccessibilityOverlay(player: JasperKorePlayer) {
        // Do nothing
    }

    override fun configureLiveBackgroundOverlay(player: JasperKorePlayer) {
        // Do nothing
    }

    @OptIn(UnstableApi::class)
    override fun configureTvClosedCaptionsStyle(closedCaptionsStyle: JasperTvCaptionsStyleConfiguration) {
        currentCaptionsStyle = closedCaptionsStyle
        configureSubtitleView()
    }

    override fun configureUpNextOverlay(player: JasperKorePlayer) {
        val viewModel = player.viewModelController.viewModel.upNextOverlayComponent.viewModel
        binding.upNextOverlay.bind(viewModel, lifecycleOwnerWrapper, overlayFadeDurationInMs)
    }

    override fun configureWatchNextOverlay(player: JasperKorePlayer) {
        val viewModel = player.viewModelController.viewModel.watchNextOverlayComponent.viewModel
        binding.tvWatchNextOverlay.bind(viewModel, lifecycleOwnerWrapper, overlayFadeDurationInMs)
    }

    override fun configureErrorOverlay(player: JasperKorePlayer) {
        val viewModel = player.viewModelController.viewModel.errorOverlayComponent.viewModel
        binding.tvErrorOverlay.bind(viewModel, lifecycleOwnerWrapper, overlayFadeDurationInMs)
    }

    override fun configureSkipBreaks(player: JasperKorePlayer) {
        val viewModel = player.viewModelController.viewModel.skipBreaksComponent.tvViewModel
        val skipBreaksButtonBinding = binding.playerOverlay.skipBreaksButtonLayout

        binding.skipBreaksOverlay.bind(viewModel, lifecycleOwnerWrapper, overlayFadeDurationInMs)
        viewModel.hiddenButtonWithOverlayAndroidTv
            .observe(lifecycleOwnerWrapper.lifecycleOwner) {
                skipBreaksButtonBinding.skipBreaksButton.apply {
                    // Focus is moved to the play/pause control before hiding the button, because a
                    // GONE view that still holds focus would leave the remote with nothing
                    // focused.
                    if (it && hasFocus()) forceFocusUpdate(JasperTvControl.PLAY_PAUSE)
                    visibility = if (it) View.GONE else View.VISIBLE
                }
            }

        LabelViewModelBinder.bind(skipBreaksButtonBinding.skipBreaksText, viewModel.skipButton.label, lifecycleOwnerWrapper)
        skipBreaksButtonBinding.skipBreaksButton.bindViewModel(viewModel.skipButton, lifecycleOwnerWrapper)
        accessibilityDelegate = JasperMutableAccessibilityDelegate()
        ViewCompat.setAccessibilityDelegate(skipBreaksButtonBinding.skipBreaksButton, accessibilityDelegate)
        viewModel.skipButton.accessibilityRole.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            accessibilityDelegate?.updateRole(it)
        }
        skipBreaksButtonBinding.skipBreaksButton.observeAndroidTvAccessibilityHint(
            viewModel.skipButton.androidTvAccessibilityHint,
            lifecycleOwnerWrapper,
            accessibilityDelegate
        )

        setupSkipBreaksButtonFocusListener(skipBreaksButtonBinding)
    }

    private fun setupSkipBreaksButtonFocusListener(skipBreaksButtonBinding: JasperTvSkipBreaksButtonBinding) {
        skipBreaksButtonBinding.skipBreaksButton.setOnFocusChangeListener { view, hasFocus ->
            updateSkipBreaksTextColor(skipBreaksButtonBinding, view, hasFocus)
        }
    }

    private fun updateSkipBreaksTextColor(skipBreaksButtonBinding: JasperTvSkipBreaksButtonBinding, view: View, hasFocus: Boolean) {
        val textColor = if (hasFocus) {
            Color.BLACK
        } else {
            Color.WHITE
        }
        skipBreaksButtonBinding.skipBreaksText.setTextColor(textColor)
    }

    override fun configureControlsOverlay(player: JasperKorePlayer) {
        binding.playerOverlay.overlayContainer.setFocusDelegate(this)

        // These captured alphas remember the last target each layer was asked to fade to; they
        // start from the inflated alpha and are updated only when a new fade is started.
        var overlayAlpha = binding.playerOverlayBackground.alpha
        var gradientAlpha = binding.controlsOverlayGradientBackground.alpha
        var bottomGradientAlpha = binding.adsOverlayBottomGradientBackground.alpha

        player.viewModelController.viewModel.controlOverlayComponent.tvBackgroundOverlayViewModel.backgroundState
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { state ->
                val targetOverlayAlpha = if (state == TvBackgroundOverlayState.OPAQUE) 1f else 0f
                val targetGradientAlpha = if (state == TvBackgroundOverlayState.GRADIENT) 1f else 0f
                val targetBottomGradientAlpha = if (state == TvBackgroundOverlayState.BOTTOM_GRADIENT) 1f else 0f

                // Compares both the live view alpha and the last requested target, so a fade is
                // started when an earlier fade was interrupted or when the state flips back before
                // the view reaches its target; otherwise a pending fade could be left at the wrong
                // alpha.
                if (binding.playerOverlayBackground.alpha != targetOverlayAlpha || targetOverlayAlpha != overlayAlpha) {
                    overlayAlpha = targetOverlayAlpha
                    binding.playerOverlayBackground.fade(overlayFadeDurationInMs, targetOverlayAlpha)
                }

                if (binding.controlsOverlayGradientBackground.alpha != targetGradientAlpha || targetGradientAlpha != gradientAlpha) {
                    gradientAlpha = targetGradientAlpha
                    binding.controlsOverlayGradientBackground.fade(overlayFadeDurationInMs, targetGradientAlpha)
                }

                if (binding.adsOverlayBottomGradientBackground.alpha != targetBottomGradientAlpha || targetBottomGradientAlpha != bottomGradientAlpha) {
                    bottomGradientAlpha = targetBottomGradientAlpha
                    binding.adsOverlayBottomGradientBackground.fade(overlayFadeDurationInMs, targetBottomGradientAlpha)
                }
            }

        player.viewModelController.viewModel.controlOverlayComponent.tvViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                when (hidden) {
                    true -> hideControls()
                    false -> showControls()
                }
            }

        binding.accessibilityOverlayVisibilityToggle.bindViewModel(
            player.viewModelController.viewModel.accessibilityOverlayComponent.tvToggleControlsForAccessibilityView,
            lifecycleOwnerWrapper
        )

        binding.playerAdOverlay.bind(
            viewModel = player.viewModelController.viewModel.controlOverlayComponent.tvAdOverlayViewModel,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper,
            fadeDurationInMs = overlayFadeDurationInMs
        )

        player.viewModelController.viewModel.bufferingIndicatorViewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            binding.bufferingSpinner.visibility = if (hidden) View.GONE else View.VISIBLE
        }
        binding.playerOverlay.infoHeader.bind(
            player.viewModelController.viewModel.controlOverlayComponent.tvViewModel.headerTvViewModel,
            lifecycleOwnerWrapper
        )
        binding.playerOverlay.bottomControlsOverlay.bind(
            player.viewModelController.viewModel.controlOverlayComponent.tvViewModel,
            lifecycleOwnerWrapper,
            viewIds
        )
        ButtonViewModelBinder.bind(binding.playerOverlay.goToLiveButton,
            player.viewModelController.viewModel.controlOverlayComponent.viewModel.tvGoToLiveButton,
        lifecycleOwnerWrapper)
        binding.playerOverlay.seekBar.bind(
            player.viewModelController.viewModel.controlOverlayComponent.tvViewModel.tvSeekBar,
            player.viewModelController.viewModel.controlOverlayComponent.tvViewModel,
            lifecycleOwnerWrapper
        )

        registerFocusListener()
        setupAccessibilityToggle()
    }

    override fun configureDebugOverlay(player: JasperKorePlayer) {
        val viewModelDebugOverlay = player.viewModelController.viewModel.debugOverlayComponent.viewModel
        viewModelDebugOverlay.hidden.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            if (hidden) {
                binding.tvDebugOverlay.hideAndUnbind()
            } else {
                binding.tvDebugOverlay.bind(viewModelDebugOverlay, lifecycleOwnerWrapper)
            }
        }
    }

    override fun configureKorePlayer() {
        super.configureKorePlayer()

        korePlayer?.let { player ->
            observeThumbnailImage(player)
            observeLiveChannelSwitcher(player)
        }
    }

    override fun configureEndScreen(player: JasperKorePlayer) {
        val viewModel = player.viewModelController.viewModel.endScreenOverlayComponent.tvViewModel
        binding.tvEndScreenOverlay.bind(viewModel, lifecycleOwnerWrapper, overlayFadeDurationInMs)
    }

    override fun createKorePlayerEntryPointDelegate(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration,
        analyticsInformation: JasperHostApplicationAnalyticsInformation?,
        customMetadataOverride: JasperCustomMetadata?,
        offline: Boolean,
        drmLevel: JasperDrmLevel?,
        callback: (() -> Unit)?
    ): JasperKorePlayerEntryPointDelegate {
        return JasperKorePlayerEntryPointDelegate(
            { brandConfiguration, error ->
                context.launchOnMain {
                    createPlayer(
                        lifecycleOwner,
                        playerConfiguration,
                        brandConfiguration,
                        brandConfigurationOverride,
                        analyticsInformation,
                        customMetadataOverride,
                        drmLevel,
                        offline,
                        error,
                        callback
                    )
                }
            },
            { brandConfiguration ->
                context.launchOnMain {
                    createPlayer(
                        lifecycleOwner,
                        playerConfiguration,
                        brandConfiguration,
                        brandConfigurationOverride,
                        analyticsInformation,
                        customMetadataOverride,
                        drmLevel,
                        offline,
                        null,
                        callback
                    )
                }
            }
        )
    }

    @UiThread
    override suspend fun createPlayer(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration,
        analyticsInformation: JasperHostApplicationAnalyticsInformation?,
        customMetadataOverride: JasperCustomMetadata?,
        drmLevel: JasperDrmLevel?,
        offline: Boolean,
        error: Throwable?,
        callback: (() -> Unit)?
    ) {
        // Offline playback is rejected before any player is created.
        if (offline) {
            throw Throwable("Offline is not supported on Android TV")
        }
        super.createPlayer(
            lifecycleOwner,
            playerConfiguration,
            brandConfiguration,
            brandConfigurationOverride,
            analyticsInformation,
            customMetadataOverride,
            drmLevel,
            offline,
            error,
            callback
        )
        // super.createPlayer is expected to have set korePlayer; a null here throws instead of
        // continuing without focus handling or fullscreen.
        val player = korePlayer ?: throw Throwable("korePlayer not yet initialised but should be")
        player.viewModelController.focusDelegate = this
        // The player is always put in fullscreen here.
        player.setIsFullscreen(true)
    }

    override fun destroy() {
        // Base cleanup runs first, then the focus listener and the ad overlay accessibility
        // listener are removed.
        super.destroy()
        unregisterFocusListener()
        binding.playerAdOverlay.unbindAccessibilityStateChangeListener()
    }

    private fun observeThumbnailImage(player: JasperKorePlayer) {
        // A 0 x 0 size is requested, entries without a URL are dropped and repeated URLs are
        // skipped; Picasso fetch only warms its cache and draws nothing.
        player.viewModelController.viewModel.infoOverlayComponent.viewModel.thumbnailImage
            .imageFlow(ImageWidth(0), ImageHeight(0))
            .filterNotNull { it.url }
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { url ->
                Picasso.get().load(url).fetch()
            }
    }

    private fun observeLiveChannelSwitcher(player: JasperKorePlayer) {
        binding.playerOverlay.liveChannelSwitcherOverlay.bind(
            liveChannelSwitcherViewModel = player.viewModelController.viewModel.liveChannelSwitcherOverlayComponent.viewModel,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper,
        )
        // The style is read once here, so a later change to useExpandedButtonStyle does not affect
        // margins set by this observer.
        val liveChannelSwitcherExpandedStyle = player.viewModelController.viewModel.controlOverlayComponent.tvViewModel.useExpandedButtonStyle
        player.viewModelController.viewModel.liveChannelSwitcherOverlayComponent.viewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { isLiveChannelSwitcherHidden ->
                updateBottomMargin(isLiveChannelSwitcherHidden, if (liveChannelSwitcherExpandedStyle) APP_LOGO_SPACE_IN_DP_EXPANDED else APP_LOGO_SPACE_IN_DP_COLLAPSED)
            }
    }

    private fun setupAccessibilityToggle() {
        // The custom D-pad accessibility helper is not installed on Fire TV.
        if (context.isFireTv()) return
        binding.accessibilityOverlayVisibilityToggle.accessibilityDelegate = AndroidTvDpadAccessibilityHelper(
            debugId = "accessibilityOverlayVisibilityToggle",
            view = binding.accessibilityOverlayVisibilityToggle,
            accessibilityCustomEventHandler = this
        ).apply {
            addDirection(AndroidTvDpadAccessibilityHelper.Direction.UP)
            addDirection(AndroidTvDpadAccessibilityHelper.Direction.LEFT)
            addDirection(AndroidTvDpadAccessibilityHelper.Direction.RIGHT)
            addDirection(AndroidTvDpadAccessibilityHelper.Direction.DOWN)
        }
    }

    private fun showControls() {
        // With controls shown, subtitles get 120 top and 300 bottom padding so they stay clear of
        // the overlay; hiding controls returns both to 40.
        binding.playerView.subtitleView?.animateVerticalPadding(
            SUBTITLE_TOP_CONTROLS_PADDING,
            SUBTITLE_BOTTOM_CONTROLS_PADDING
        )
        binding.playerOverlay.root.fade(overlayFadeDurationInMs, 1f)
    }

    private fun hideControls() {
        binding.playerView.subtitleView?.animateVerticalPadding(
            SUBTITLE_VERTICAL_DEFAULT_PADDING,
            SUBTITLE_VERTICAL_DEFAULT_PADDING
        )
        binding.playerOverlay.root.fade(overlayFadeDurationInMs, 0f)
    }

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, counts as hidden.
     */
    private fun isControlsHidden() = binding.playerOverlay.root.visibility != View.VISIBLE

    private fun registerFocusListener() {
        val viewTreeObserver = binding.playerOverlay.root.viewTreeObserver
        // A dead observer cannot take listeners, so registration is skipped and
        // focusChangeListener stays null.
        if (!viewTreeObserver.isAlive) {
            return
        }

        focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            onGlobalFocusChanged(oldFocus, newFocus)
        }.also {
            // The listener is kept so unregisterFocusListener can remove the same instance later.
            viewTreeObserver.addOnGlobalFocusChangeListener(it)
        }
    }

    private fun unregisterFocusListener() {
        // Nothing to remove when registration never happened or was already undone.
        val listener = focusChangeListener ?: return

        val viewTreeObserver = binding.playerOverlay.root.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
        }
        focusChangeListener = null
    }

    private fun onGlobalFocusChanged(
        @Suppress("UNUSED_PARAMETER") oldFocus: View?,
        newFocus: View?
    ) {
        // The view model is only notified when a view gains focus.
        newFocus?.let { playerViewModel?.onTvFocusChanged() }
        // The switcher's focus state is re-checked on every global focus change, including focus
        // being lost.
        updateLiveChannelSwitcherFocus()
    }

    private fun updateLiveChannelSwitcherFocus() {
        val hasFocus = binding.playerOverlay.liveChannelSwitcherOverlay.hasFocus()
        when {
            // Only transitions are acted on; the flag keeps repeated focus moves inside the
            // switcher from re-running the animation and fades.
            !liveChannelSwitcherFocused && hasFocus -> {
                liveChannelSwitcherFocused = true
                setLiveChannelSwitcherPosition(true)
                binding.playerOverlay.liveChannelSwitcherOverlay.onFocusUpdate(true)
                // The bottom section fades out while the switcher is focused and back in when it
                // loses focus.
                binding.playerOverlay.bottomSectionContainer.fade(overlayFadeDurationInMs, 0f)
            }
            liveChannelSwitcherFocused && !hasFocus -> {
                liveChannelSwitcherFocused = false
                setLiveChannelSwitcherPosition(false)
                binding.playerOverlay.liveChannelSwitcherOverlay.onFocusUpdate(false)
                binding.playerOverlay.bottomSectionContainer.fade(overlayFadeDurationInMs, 1f)
            }
        }
    }

    /**
     * Handles key events for tv.
     * @return True if the event was handled, false otherwise.
     */
    private fun KeyEvent.handleTvRemoteKey(): Boolean {
        // The elvis return exits early with false when the key has no mapping; a null view model
        // or remote action also yields false.
        return playerViewModel?.tvRemoteAction?.execute(
            toRemoteAction() ?: return false
        ) ?: false
    }

    private fun KeyEvent.toRemoteAction(): JasperTvRemoteAction? = when (keyCode) {
        // Directional keys and back carry whether the controls are hidden at the moment of the
        // press, so the same key can act differently with controls shown or hidden.
        KeyEvent.KEYCODE_DPAD_UP -> JasperTvRemoteAction.UP(isControlsHidden())
        KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvRemoteAction.DOWN(isControlsHidden())
        KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvRemoteAction.LEFT(isControlsHidden())
        KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvRemoteAction.RIGHT(isControlsHidden())
        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_BUTTON_R2 -> JasperTvRemoteAction.FORWARD
        KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_BUTTON_L2 -> JasperTvRemoteAction.REWIND
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> JasperTvRemoteAction.PLAY_PAUSE
        KeyEvent.KEYCODE_MEDIA_PLAY -> JasperTvRemoteAction.PLAY
        KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_BUTTON_R1 -> JasperTvRemoteAction.SKIP_FORWARD
        KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_BUTTON_L1 -> JasperTvRemoteAction.SKIP_BACKWARD
        KeyEvent.KEYCODE_MEDIA_STOP -> JasperTvRemoteAction.STOP
        KeyEvent.KEYCODE_MEDIA_PAUSE -> JasperTvRemoteAction.PAUSE
        KeyEvent.KEYCODE_BACK -> JasperTvRemoteAction.BACK(isControlsHidden())
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> JasperTvRemoteAction.SELECT
        else -> null
    }

    // region AccessibilityCustomEventHandler

    override fun handleAccessibilityCustomKeyUpEvent(event: KeyEvent?): Boolean {
        return super.handleAccessibilityCustomKeyUpEvent(event)
    }

    /**
     * Processes the key event in each subview.
     *
     * @param event The key event.
     * @return A list of [TvFocusHandling] instances, one for each subview.
     */
    private fun collectSubviewKeyHandling(event: KeyEvent?): List<TvFocusHandling> {
        val subviewsToProcess: List<TvBaseSubview> = listOf(
            binding.tvLoadingOverlay,
            binding.playerAdOverlay,
            binding.tvErrorOverlay,
            binding.upNextOverlay,
            binding.tvWatchNextOverlay,
            binding.skipBreaksOverlay,
            binding.tvEndScreenOverlay,
            binding.tvBlackoutOverlay,
            binding.tvDebugOverlay
        )

        return subviewsToProcess.map { subview ->
            subview.onKeyEvent(event)
        }
    }

    override fun handleAccessibilityCustomKeyDownEvent(event: KeyEvent?): Boolean {
        val subviewHandlings = collectSubviewKeyHandling(event)

        // A subview that consumed the key wins outright; a subview that expects native focus
        // movement returns false so the framework moves focus; only when neither applies is the
        // key mapped to a remote action.
        if (subviewHandlings.any { it.hasBeenHandledInternally }) return true
        if (subviewHandlings.any { it.subviewWillHandleNativeFocusChange }) return false

        return event?.handleTvRemoteKey() ?: false
    }

    @OptIn(UnstableApi::class)
    override fun configureSubtitleView() {
        super.configureSubtitleView()
        // Padding is reset to the default 40 on both sides after the base setup, and the caption
        // size falls back to medium when no style has been set.
        binding.playerView.subtitleView?.setPadding(0, SUBTITLE_VERTICAL_DEFAULT_PADDING, 0, SUBTITLE_VERTICAL_DEFAULT_PADDING)
        binding.playerView.subtitleView?.setFixedTextSize(Dimension.SP, currentCaptionsStyle?.size?.toAndroidSize() ?: JasperTvCaptionsSize.MEDIUM.toAndroidSize())
    }

    override fun closeAudioTvPanel(onAnimationEnd: (() -> Unit)?) {
        // The panel content is unbound before the panel slides out.
        binding.tvPanelOverlay.unbind()
        hideTvPanel(onAnimationEnd)
    }

    override fun closeClosedCaptionsTvPanel(onAnimationEnd: (() -> Unit)?) {
        binding.tvPanelOverlay.unbind()
        hideTvPanel(onAnimationEnd)
    }

    override fun closeEpisodePanel(onAnimationEnd: (() -> Unit)?) {
        TODO("Not yet implemented")
    }

    /**
     * The overlay is unbound and the callback invoked before the fade-out starts, unlike the
     * slide-out panels, which call back at the end of their animation.
     */
    override fun closeInfoPanel(onAnimationEnd: (() -> Unit)?) {
        context.launchOnMain {
            binding.tvInfoOverlay.unbind()
            onAnimationEnd?.invoke()
            binding.tvInfoOverlay.fade(overlayFadeDurationInMs, 0f)
        }
    }

    override fun closeLanguagePanel(onAnimationEnd: (() -> Unit)?) {
        // Do nothing
    }

    override fun closePlaybackSpeedTvPanel(onAnimationEnd: (() -> Unit)?) {
        binding.tvPanelOverlay.unbind()
        hideTvPanel(onAnimationEnd)
    }

    override fun closeSettingsPanel(onAnimationEnd: (() -> Unit)?) {
        // Do nothing
    }

    /**
     * The styler overlay is unbound only after the slide-out ends, so its content stays bound
     * while it animates away.
     */
    override fun closeTvCaptionsStyler(onAnimationEnd: (() -> Unit)?) {
        hideCaptionsStyler(onAnimationEnd = {
            unbindCaptionsStyler(this, onAnimationEnd)
        })
        // The subtitle view is restored only when it was visible before the styler opened, and the
        // flag is reset so a second close does not show it.
        if (subtitleWasVisible) {
            subtitleWasVisible = false
            showSubtitleView(true)
        }
    }

    private fun unbindCaptionsStyler(
        captionsView: JasperTvPlayerView,
        onAnimationEnd: (() -> Unit)?
    ) {
        captionsView.binding.tvCaptionsStylerOverlay.unbind()
        onAnimationEnd?.invoke()
    }

    /**
     * With animation on, the callback runs once slideOutTvPanel ends; without it, the panel is set
     * to GONE and the callback runs at once.
     */
    private fun hideTvPanel(onAnimationEnd: (() -> Unit)?) {
        if (animateTvPanels) {
            binding.tvPanelOverlay.slideOutTvPanel { onAnimationEnd?.invoke() }
        } else {
            binding.tvPanelOverlay.visibility = View.GONE
            onAnimationEnd?.invoke()
        }
    }

    private fun hideCaptionsStyler(onAnimationEnd: (() -> Unit)?) {
        if (animateTvPanels) {
            binding.tvCaptionsStylerOverlay.slideOutTvPanel { onAnimationEnd?.invoke() }
        } else {
            binding.tvCaptionsStylerOverlay.visibility = View.GONE
            onAnimationEnd?.invoke()
        }
    }

    override fun hideConfirmationPopup() {
        // Do nothing
    }

    override fun hideToast(onAnimationEnd: (() -> Unit)?) {
        // Do nothing
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Repeated key-down events that shouldPreventRepeatedActions rejects are reported as
        // handled, so holding a key does not repeat player actions or reach the framework.
        if (event.shouldPreventRepeatedActions()) return true

        val subviewHandlings = collectSubviewKeyHandling(event)

        if (subviewHandlings.any { it.hasBeenHandledInternally }) return true
        if (subviewHandlings.any { it.subviewWillHandleNativeFocusChange }) return false

        // Keys that map to no remote action, or that the view model does not execute, fall through
        // to the default View handling.
        if (event?.handleTvRemoteKey() == true) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun openAudioTvPanel() {
        // Without a player there is no panel view model to bind, so the call does nothing.
        val player = korePlayer ?: return
        context.launchOnMain {
            binding.tvPanelOverlay.bind(
                player.viewModelController.viewModel.tvPanelsComponent.viewModel.audioTracksPanel,
                lifecycleOwnerWrapper
            )
            showTvPanel()
        }
    }

    override fun openClosedCaptionsTvPanel() {
        val player = korePlayer ?: return
        context.launchOnMain {
            binding.tvPanelOverlay.bind(
                player.viewModelController.viewModel.tvPanelsComponent.viewModel.textTracksPanel,
                lifecycleOwnerWrapper
            )
            showTvPanel()
        }
    }

    override fun openEpisodePanel() {
        TODO("Not yet implemented")
    }

    override fun openInfoPanel() {
        korePlayer?.let { player ->
            context.launchOnMain {
                binding.tvInfoOverlay.bind(player.viewModelController.viewModel.infoOverlayComponent.viewModel, lifecycleOwnerWrapper)
                binding.tvInfoOverlay.fade(overlayFadeDurationInMs, 1f)
                binding.tvInfoOverlay.requestFocusOnContentCharacteristicsView()
            }
        }
    }

    override fun openLanguagePanel() {
        // Do nothing
    }

    override fun openPlaybackSpeedTvPanel() {
        val player = korePlayer ?: return
        context.launchOnMain {
            binding.tvPanelOverlay.bind(
                player.viewModelController.viewModel.tvPanelsComponent.viewModel.playbackSpeedPanel,
                lifecycleOwnerWrapper
            )
            showTvPanel()
        }
    }

    override fun openSettingsPanel(tab: JasperSettingsTab?, automaticallyOpenSubMenu: Boolean) {
        // Do nothing
    }

    private fun showTvPanel() {
        if (animateTvPanels) {
            binding.tvPanelOverlay.slideInTvPanel()
        } else {
            binding.tvPanelOverlay.visibility = View.VISIBLE
        }
    }

    private fun showCaptionsStyler() {
        if (animateTvPanels) {
            binding.tvCaptionsStylerOverlay.slideInTvPanel()
        } else {
            binding.tvCaptionsStylerOverlay.visibility = View.VISIBLE
        }
    }

    @OptIn(UnstableApi::class)
    override fun openTvCaptionsStyler() {
        val player = korePlayer ?: return
        // The previous subtitle visibility is saved before hiding it so closeTvCaptionsStyler can
        // restore it.
        subtitleWasVisible = binding.playerView.subtitleView?.isVisible == true
        // Subtitles are hidden before the styler is bound and shown.
        showSubtitleView(false)

        context.launchOnMain {
            binding.tvCaptionsStylerOverlay.bind(
                player.viewModelController.viewModel.tvPanelsComponent.viewModel.captionsStylerPanel,
                lifecycleOwnerWrapper
            )

            showCaptionsStyler()
        }
    }

    override fun registerFriendlyObstructions(
        adDisplayContainer: AdDisplayContainer,
        imaSdkFactory: ImaSdkFactory
    ) {
        // Each overlay drawn above the ad is declared to the IMA SDK with its purpose and reason,
        // so the overlays are not counted as covering the ad.
        listOf(
            imaSdkFactory.createFriendlyObstruction(
                binding.playerAdOverlay,
                FriendlyObstructionPurpose.NOT_VISIBLE,
                "This overlay is transparent"
            ),
            imaSdkFactory.createFriendlyObstruction(
                binding.bufferingSpinner,
                FriendlyObstructionPurpose.VIDEO_CONTROLS,
                "Show ad buffering"
            ),
            imaSdkFactory.createFriendlyObstruction(
                binding.tvLoadingOverlay,
                FriendlyObstructionPurpose.NOT_VISIBLE,
                "Show loading and will fade out when an ad starts"
            ),
            imaSdkFactory.createFriendlyObstruction(
                binding.playerOverlay.root,
                FriendlyObstructionPurpose.NOT_VISIBLE,
                "Transparent player controls"
            ),
            imaSdkFactory.createFriendlyObstruction(
                binding.adsOverlayBottomGradientBackground,
                FriendlyObstructionPurpose.NOT_VISIBLE,
                "Slight bottom gradient background for ad controls"
            )
        ).forEach(adDisplayContainer::registerFriendlyObstruction)
    }

    override fun showConfirmationPopup(
        type: JasperPopUpType,
        acceptBlock: (() -> Unit)?,
        declineBlock: (() -> Unit)?
    ) {
        // Do nothing
    }

    override val firstVisibleControlButtonViewId
        get() = binding.playerOverlay.bottomControlsOverlay.getFirstVisibleButtonId()

    override fun forceFocusUpdate(controlToFocus: JasperTvControl) {
        when (controlToFocus) {
            // Play/pause has no view of its own here and shares focus with the seek bar.
            JasperTvControl.PLAY_PAUSE,
            JasperTvControl.SEEKBAR -> binding.playerOverlay.seekBar
            JasperTvControl.AUDIO_BUTTON -> findViewByIdName("audioLanguagesButtonId")
            JasperTvControl.TEXT_TRACK_BUTTON -> findViewByIdName("closedCaptionButtonId")
            JasperTvControl.PLAYBACK_SPEED_BUTTON -> findViewByIdName("playbackLanguagesButtonId")
            JasperTvControl.INFO_PANEL -> binding.playerOverlay.infoHeader
        }?.requestFocus()
    }

    private fun findViewByIdName(stringId: String): View? {
        val id = viewIds[stringId]
        // Names missing from viewIds yield null, so forceFocusUpdate does nothing for them.
        if (id != null) return findViewById(id)
        return null
    }

    override fun getLatestLiveChannelSwitcherFocusedView(): View? {
        return binding.playerOverlay.liveChannelSwitcherOverlay.latestFocusedView
    }

    private fun setLiveChannelSwitcherPosition(isExpanded: Boolean) {
        // Clearing all queued callbacks first means only the latest expand or collapse request
        // runs when focus changes quickly.
        handler.removeCallbacksAndMessages(null)
        // Posting defers the layout change until after the current focus-change dispatch has
        // finished.
        handler.post { animateLiveChannelSwitcher(this, isExpanded) }
    }

    private fun animateLiveChannelSwitcher(view: View, isExpanded: Boolean) {
        val transition = TransitionSet()
            .setDuration(300)
            .addTransition(ChangeBounds().setInterpolator(DecelerateInterpolator()))

        // beginDelayedTransition must run before the margin change so that ChangeBounds animates
        // the resulting move over 300 ms.
        TransitionManager.beginDelayedTransition(binding.playerOverlay.overlayContainer, transition)
        updateLiveChannelSwitcherMargin(isExpanded)
    }

    private fun updateLiveChannelSwitcherMargin(isExpanded: Boolean) {
        val view = binding.playerOverlay.liveChannelSwitcherOverlay
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The negative top margin pulls the switcher upward over the controls: 230 dp when
            // expanded, 70 dp when collapsed.
            topMargin = -(if (isExpanded) LIVE_CHANNEL_SWITCHER_SPACE_IN_DP_EXPANDED.dpToPx else LIVE_CHANNEL_SWITCHER_SPACE_IN_DP_COLLAPSED.dpToPx)
            view.layoutParams = this
        }
    }

    private fun updateBottomMargin(
        isLiveChannelSwitcherHidden: Boolean,
        appLogoSpaceInDp: Int
    ) {
        (binding.playerOverlay.bottomSectionContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            val view = binding.playerOverlay.bottomSectionContainer
            // With the switcher hidden the bottom margin is 0 px; otherwise it is 10 dp in the
            // expanded style or 30 dp in the collapsed one.
            bottomMargin = if (isLiveChannelSwitcherHidden) BOTTOM_MARGIN_NO_LIVE_CHANNEL_SWITCHER else appLogoSpaceInDp.dpToPx
            view.layoutParams = this
        }
    }

    @OptIn(UnstableApi::class)
    override fun showSubtitleView(shouldShow: Boolean) {
        binding.playerView.subtitleView?.isVisible = shouldShow
    }

    override fun getPlayerView(): PlayerView = binding.playerView

    override val pauseAdOverlay: ViewGroup get() = binding.pauseAdOverlayTv.root

    override val playerAdOverlay: View get() = binding.playerAdOverlay

    override fun getPlayerAdView(): ViewGroup? = playerAdContainer

    override fun showToast() {
        // Do nothing
    }

    override fun startPictureInPicture() = false

    companion object {
        private const val SUBTITLE_VERTICAL_DEFAULT_PADDING = 40
        private const val SUBTITLE_TOP_CONTROLS_PADDING = 120
        private const val SUBTITLE_BOTTOM_CONTROLS_PADDING = 300
        private const val LIVE_CHANNEL_SWITCHER_SPACE_IN_DP_EXPANDED = 230
        private const val LIVE_CHANNEL_SWITCHER_SPACE_IN_DP_COLLAPSED = 70
        private const val BOTTOM_MARGIN_NO_LIVE_CHANNEL_SWITCHER = 0
        private const val APP_LOGO_SPACE_IN_DP_EXPANDED = 10
        private const val APP_LOGO_SPACE_IN_DP_COLLAPSED = 30
    }
}
