package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperBannerAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.JasperLiveBackgroundOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperSkipBreaksComponent
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModel
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsComponent
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.JasperTextTrackStylingModalComponent
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsComponent
import ca.zenvazo.jasper.viewmodels.player.upnext.UpNextOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayComponent
import ca.zenvazo.jasper.viewmodels.texttrack.JasperTextTrackViewModel

import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperPlayerViewModel : ViewModel {
    /**
     * The display size arrives as a stream, so layouts that depend on it must follow later
     * emissions and not read it only once.
     */
    val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>

    val bufferingIndicatorViewModel: ViewModel
    val liveBackgroundOverlayComponent: JasperLiveBackgroundOverlayComponent
    val loadingOverlayComponent: JasperLoadingOverlayComponent
    val endScreenOverlayComponent: JasperEndScreenOverlayComponent
    val liveChannelSwitcherOverlayComponent: JasperLiveChannelSwitcherOverlayComponent
    val episodeOverlayComponent: JasperEpisodeOverlayComponent
    val infoOverlayComponent: JasperInfoOverlayComponent
    /**
     * Views should read this stream to learn which panel is open; NONE means that no panel is
     * showing.
     */
    val currentlyOpenedPanel: Publisher<JasperPanel>
    val languageOverlayComponent: JasperLanguageOverlayComponent

    val tvPanelsComponent: JasperTvPanelsComponent
    val castOverlayComponent: JasperCastOverlayComponent
    /**
     * This closes whichever panel currentlyOpenedPanel reports, so callers do not have to know
     * which one is open.
     */
    fun closeOpenedPanel()
    /**
     * The flag lets an implementation tell the first presentation apart from later ones, for work
     * that should run only once.
     */
    fun onPresented(isFirstPresentation: Boolean)
    fun onTvFocusChanged()
    val watchNextOverlayComponent: JasperWatchNextOverlayComponent
    val upNextOverlayComponent: UpNextOverlayComponent
    val controlOverlayComponent: JasperControlOverlayComponent
    val settingsComponent: JasperSettingsComponent
    val bannerAdOverlayComponent: JasperBannerAdOverlayComponent
    val pauseAdOverlayComponent: JasperPauseAdOverlayComponent
    /**
     * The styling modal's open state is published apart from currentlyOpenedPanel, because
     * JasperPanel has no value for this modal.
     */
    val isTextTrackStylingModalOpen: Publisher<Boolean>
    val textTrackStylingModalComponent: JasperTextTrackStylingModalComponent
    val skipBreaksComponent: JasperSkipBreaksComponent
    val blackoutOverlayComponent: JasperBlackoutOverlayComponent
    val textTrackViewModel: JasperTextTrackViewModel
    val previewOverlayComponent: JasperPreviewOverlayComponent
    /**
     * Remote actions go through this single channel instead of through each overlay component.
     */
    val tvRemoteAction: JasperViewModelTvAction<JasperTvRemoteAction>
    val keyboardShortcutsViewModel: JasperKeyboardShortcutsViewModel
    val confirmationPopupViewModel: JasperConfirmationPopupViewModel

    val toastOverlayComponent: JasperToastOverlayComponent
    val debugOverlayComponent: JasperDebugOverlayComponent

    val errorOverlayComponent: JasperErrorOverlayComponent
    val accessibilityOverlayComponent: JasperAccessibilityOverlayComponent
}
