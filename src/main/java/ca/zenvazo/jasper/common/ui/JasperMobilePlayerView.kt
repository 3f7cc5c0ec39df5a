package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.common.pip.JasperPlayerPictureInPictureHandler
import ca.zenvazo.jasper.common.ui.overlay.JasperClosedCaptionsView
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlayStyle
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.common.utils.launchOnMain
import ca.zenvazo.jasper.databinding.ViewJasperPlayerBinding
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperKorePlayerEntryPointDelegate
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.viewmodels.player.popup.ConfirmationPopupViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * The phone and tablet player view: one layout holding the video, the controls and every overlay,
 * each overlay bound to its component of the player's view model once the player exists.
 */
@OptIn(UnstableApi::class)
open class JasperMobilePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseJasperPlayerView(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the whole layout is attached during construction.
     */
    internal val binding: ViewJasperPlayerBinding = ViewJasperPlayerBinding.inflate(LayoutInflater.from(context), this)

    private var pictureInPictureHandler: JasperPlayerPictureInPictureHandler? = null

    override val playerAdOverlay: View get() = binding.playerAdOverlay.root
    override val pauseAdOverlay: ViewGroup get() = binding.pauseAdOverlay.root
    override val pauseAdEndMargin = 16
    override val playerViewContext: Context get() = context

    /** Setting a request starts it, as setPlaybackRequest does; reading gives the last one set. */
    @set:JvmName("assignPlaybackRequest")
    var playbackRequest: JasperPlaybackRequest? = null
        set(value) {
            field = value
            value?.let { setPlaybackRequest(it) }
        }

    /**
     * Renamed for the same reason as the playback request setter: Java would otherwise see a clash
     * with setMute.
     */
    @set:JvmName("assignMute")
    var mute: Boolean = false
        set(value) {
            field = value
            setMute(value)
        }

    @set:JvmName("assignVideoQuality")
    var videoQuality: JasperVideoQuality? = null
        set(value) {
            field = value
            setVideoQuality(value)
        }

    @set:JvmName("assignOverlaysAndControlsDisabled")
    var overlaysAndControlsDisabled: Boolean = false
        set(value) {
            field = value
            setOverlaysAndControlsDisabled(value)
        }

    /**
     * Null removes the current listener instead of registering a null one.
     */
    @set:JvmName("assignErrorListener")
    var errorListener: JasperPlayerErrorListener? = null
        set(value) {
            field = value
            if (value == null) removeErrorListener() else setErrorListener(value)
        }

    /** When false, touches on the player are not taken by the overlays (used for secondary players). */
    var handleOverlayTouches: Boolean = true

    /** The video's area on screen, for fitting a picture-in-picture window. */
    val videoRect: Rect get() = Rect().also { binding.playerView.getGlobalVisibleRect(it) }

    /**
     * When overlay touches are off, every touch is intercepted and super is never asked, so no
     * child overlay receives it.
     */
    override fun onInterceptTouchEvent(ev: android.view.MotionEvent?): Boolean =
        !handleOverlayTouches || super.onInterceptTouchEvent(ev)

    fun setIsFullscreen(isFullscreen: Boolean) {
        korePlayer?.setIsFullscreen(isFullscreen)
    }

    fun setPictureInPictureHandler(handler: JasperPlayerPictureInPictureHandler?) {
        pictureInPictureHandler = handler
    }

    fun startPictureInPictureIfAvailable() {
        korePlayer?.startPictureInPictureIfAvailable()
    }

    fun setPictureInPictureActive(isActive: Boolean) {
        // Only deactivation is forwarded. Entering picture-in-picture goes through
        // startPictureInPictureIfAvailable.
        if (!isActive) korePlayer?.stopPictureInPicture()
    }

    /** The picture-in-picture window's play/pause action. */
    fun onPictureInPictureMediaAction(intent: Intent) {
        // Any other action is ignored.
        if (intent.action == JasperPlayerView.ACTION_PIP_MEDIA_CONTROL) togglePlayPause()
    }

    fun configureClosedCaptionsView(closedCaptionsView: JasperClosedCaptionsView) {
        // Does nothing before the player exists. The caller must call again once it does.
        korePlayer?.let { closedCaptionsView.bind(it.viewModelController.viewModel.textTrackViewModel, lifecycleOwnerWrapper) }
    }

    /**
     * Reports false when no handler has been set.
     */
    override fun startPictureInPicture(): Boolean = pictureInPictureHandler?.startPictureInPicture() ?: false

    override fun getPlayerView(): PlayerView = binding.playerView

    override fun getPlayerAdView(): ViewGroup? = binding.playerAdView

    override fun showSubtitleView(shouldShow: Boolean) {
        binding.playerView.subtitleView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun configureTvClosedCaptionsStyle(closedCaptionsStyle: JasperTvCaptionsStyleConfiguration) {
        currentCaptionsStyle = closedCaptionsStyle
        configureSubtitleView()
    }

    override fun registerFriendlyObstructions(adDisplayContainer: AdDisplayContainer, imaSdkFactory: ImaSdkFactory) {
        // Registers these overlays as friendly obstructions, so the ad SDK does not count them as
        // covering the ad.
        listOf(
            imaSdkFactory.createFriendlyObstruction(binding.playerAdOverlay.root, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Ad controls"),
            imaSdkFactory.createFriendlyObstruction(binding.playerOverlay.root, FriendlyObstructionPurpose.NOT_VISIBLE, "Transparent player controls"),
            imaSdkFactory.createFriendlyObstruction(binding.loadingOverlay, FriendlyObstructionPurpose.NOT_VISIBLE, "Loading overlay, faded out when an ad starts"),
        ).forEach(adDisplayContainer::registerFriendlyObstruction)
    }

    override fun createKorePlayerEntryPointDelegate(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration,
        analyticsInformation: JasperHostApplicationAnalyticsInformation?,
        customMetadataOverride: JasperCustomMetadata?,
        offline: Boolean,
        drmLevel: JasperDrmLevel?,
        completion: (() -> Unit)?
    ): JasperKorePlayerEntryPointDelegate {
        // Both the success and the error path create the player on the main thread. The error is
        // passed on so createPlayer can report it.
        val create = { brandConfiguration: JasperBrandConfiguration, error: Throwable? ->
            context.launchOnMain {
                createPlayer(
                    lifecycleOwner, playerConfiguration, brandConfiguration, brandConfigurationOverride,
                    analyticsInformation, customMetadataOverride, drmLevel, offline, error, completion
                )
            }
        }
        // The second callback is the success path, which has no error.
        return JasperKorePlayerEntryPointDelegate(create) { create(it, null) }
    }

    /**
     * Data-binding layouts get their variables; plain view-binding layouts only follow the view
     * model's visibility.
     */
    private fun ViewBinding.bindVariables(viewModel: ViewModel) {
        // Data-binding layouts also get the lifecycle owner, without which their bound observables
        // do not update.
        if (this is ViewDataBinding) {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.lifecycleOwnerWrapper, lifecycleOwnerWrapper)
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        } else {
            root.bindViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }

    private val JasperKorePlayer.components get() = viewModelController.viewModel

    override fun configureLoadingOverlay(backArrowEnabled: Boolean) {
        binding.loadingOverlay.setInitialTemporaryValues(backArrowEnabled) { navigateBack() }
    }

    override fun configureLoadingOverlay(player: JasperKorePlayer) {
        binding.loadingOverlay.bind(player.components.loadingOverlayComponent.viewModel, lifecycleOwnerWrapper, overlayFadeDurationInMs)
    }

    override fun configureErrorOverlay(player: JasperKorePlayer) =
        binding.errorOverlay.bindVariables(player.components.errorOverlayComponent.viewModel)

    override fun configureDebugOverlay(player: JasperKorePlayer) =
        binding.debugOverlay.bindVariables(player.components.debugOverlayComponent.viewModel)

    override fun configureEndScreen(player: JasperKorePlayer) =
        binding.endScreenOverlay.bindVariables(player.components.endScreenOverlayComponent.viewModel)

    override fun configureLiveBackgroundOverlay(player: JasperKorePlayer) =
        binding.liveBackgroundOverlay.bindVariables(player.components.liveBackgroundOverlayComponent.viewModel)

    override fun configureBlackoutOverlay(player: JasperKorePlayer) =
        binding.blackoutOverlay.bindVariables(player.components.blackoutOverlayComponent.viewModel)

    override fun configureWatchNextOverlay(player: JasperKorePlayer) {
        // The mobile layout has no watch-next panel; the end screen shows the next content.
    }

    override fun configureUpNextOverlay(player: JasperKorePlayer) =
        binding.upNextOverlay.bindVariables(player.components.upNextOverlayComponent.viewModel)

    override fun configureAccessibilityOverlay(player: JasperKorePlayer) {
        ButtonViewModelBinder.bind(
            binding.toggleControlsForAccessibilityButton,
            player.components.accessibilityOverlayComponent.toggleControlsForAccessibilityButton,
            lifecycleOwnerWrapper
        )
    }

    override fun configureSkipBreaks(player: JasperKorePlayer) =
        binding.skipBreaksButton.bindVariables(player.components.skipBreaksComponent.viewModel)

    override fun configureControlsOverlay(player: JasperKorePlayer) {
        binding.playerOverlay.bindVariables(player.components.controlOverlayComponent.viewModel)
        binding.playerAdOverlay.bindVariables(player.components.controlOverlayComponent.adViewModel)
        binding.pauseAdOverlay.bindVariables(player.components.pauseAdOverlayComponent.viewModel)
        binding.toastView.bind(player.components.toastOverlayComponent.viewModel, lifecycleOwnerWrapper)
    }

    private fun slidePanel(panel: View, open: Boolean, onAnimationEnd: (() -> Unit)? = null) {
        // Despite the name this only fades alpha to 1 or 0. The callback runs when the fade
        // finishes.
        panel.fade(overlayFadeDurationInMs, if (open) 1f else 0f, completionBlock = onAnimationEnd)
    }

    override fun openEpisodePanel() {
        val player = korePlayer ?: return
        // Bound on every open, so the panel shows the player that exists now.
        binding.episodeOverlay.bind(player.components.episodeOverlayComponent.viewModel, lifecycleOwnerWrapper)
        slidePanel(binding.episodeOverlay, true)
    }

    override fun closeEpisodePanel(onAnimationEnd: (() -> Unit)?) =
        slidePanel(binding.episodeOverlay, false) { binding.episodeOverlay.unbind(); onAnimationEnd?.invoke() }

    override fun openInfoPanel() {
        val player = korePlayer ?: return
        binding.infoOverlay.bind(player.components.infoOverlayComponent.viewModel, lifecycleOwnerWrapper)
        slidePanel(binding.infoOverlay, true)
    }

    override fun closeInfoPanel(onAnimationEnd: (() -> Unit)?) =
        slidePanel(binding.infoOverlay, false) { binding.infoOverlay.unbind(); onAnimationEnd?.invoke() }

    override fun openSettingsPanel(tab: JasperSettingsTab?, automaticallyOpenSubMenu: Boolean) {
        val player = korePlayer ?: return
        val settings = player.components.settingsComponent
        // The tab is set before binding, so the first state shown is already on that tab.
        settings.setActiveTab(tab, automaticallyOpenSubMenu)
        binding.settingsOverlay.bind(settings.getViewModel(), lifecycleOwnerWrapper)
        slidePanel(binding.settingsOverlay, true)
    }

    override fun closeSettingsPanel(onAnimationEnd: (() -> Unit)?) =
        slidePanel(binding.settingsOverlay, false) { binding.settingsOverlay.unbind(); onAnimationEnd?.invoke() }

    override fun openLanguagePanel() {
        val player = korePlayer ?: return
        binding.languageOverlay.bind(player.components.languageOverlayComponent.viewModel, LanguageOverlayStyle.PANEL, lifecycleOwnerWrapper)
        slidePanel(binding.languageOverlay, true)
    }

    override fun closeLanguagePanel(onAnimationEnd: (() -> Unit)?) =
        slidePanel(binding.languageOverlay, false) { binding.languageOverlay.unbind(); onAnimationEnd?.invoke() }

    override fun showConfirmationPopup(type: JasperPopUpType, acceptBlock: (() -> Unit)?, declineBlock: (() -> Unit)?) {
        val player = korePlayer ?: return
        val popup = player.components.confirmationPopupViewModel
        (popup as? ConfirmationPopupViewModelImpl)?.configureConfirmationPopup(type, acceptBlock, declineBlock)
        binding.confirmationPopupOverlay.bind(popup, lifecycleOwnerWrapper)
        slidePanel(binding.confirmationPopupOverlay, true)
    }

    override fun hideConfirmationPopup() =
        slidePanel(binding.confirmationPopupOverlay, false) { binding.confirmationPopupOverlay.unbind() }

    override fun showToast() = slidePanel(binding.toastView, true)

    override fun hideToast(onAnimationEnd: (() -> Unit)?) = slidePanel(binding.toastView, false, onAnimationEnd)

    // The TV panels and captions styler belong to JasperTvPlayerView only.
    override fun openPlaybackSpeedTvPanel() {}
    /**
     * The completion still runs, so callers waiting for a close are not stalled on this layout.
     */
    override fun closePlaybackSpeedTvPanel(onAnimationEnd: (() -> Unit)?) { onAnimationEnd?.invoke() }
    override fun openClosedCaptionsTvPanel() {}
    override fun closeClosedCaptionsTvPanel(onAnimationEnd: (() -> Unit)?) { onAnimationEnd?.invoke() }
    override fun openAudioTvPanel() {}
    override fun closeAudioTvPanel(onAnimationEnd: (() -> Unit)?) { onAnimationEnd?.invoke() }
    override fun openTvCaptionsStyler() {}
    override fun closeTvCaptionsStyler(onAnimationEnd: (() -> Unit)?) { onAnimationEnd?.invoke() }
}
