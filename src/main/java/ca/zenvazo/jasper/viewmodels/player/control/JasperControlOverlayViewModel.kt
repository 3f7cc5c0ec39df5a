package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.viewmodels.player.WatchAgainButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerControl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import org.reactivestreams.Publisher

/**
 * The JasperPlayerControlOverlayView's view model specification.
 */
interface JasperControlOverlayViewModel : ViewModel {
    /**
     * Most buttons below have a matching tooltip LabelViewModel; keep the pairs together when
     * adding or removing a button.
     */
    val playPauseButton: ButtonViewModel
    val fullscreenButton: ButtonViewModel
    val skipForwardButton: ButtonViewModel
    val skipBackwardButton: ButtonViewModel
    val nextContentButton: ButtonViewModel
    val castButton: ButtonViewModel
    val infoButton: ButtonViewModel
    val airplayButton: ButtonViewModel
    val backButton: ButtonViewModel
    val settingsButton: ButtonViewModel
    val languageButton: ButtonViewModel
    /**
     * Typed as WatchAgainButtonViewModel rather than ButtonViewModel, so views can use its extra
     * members.
     */
    val watchAgainButton: WatchAgainButtonViewModel
    val textTrackButton: ButtonViewModel

    /**
     * Fire TV: Button used to move to the live position.
     */
    val tvGoToLiveButton: ButtonViewModel

    /**
     * Fire TV: Contains the episode button. When the button is triggered, the displayed panel is the one used to display the episode's list.
     */
    val episodesButton: JasperPanelButtonViewModel
    /**
     * Label shown alongside episodesButton, following the same button-and-tooltip pairing as the
     * other controls.
     */
    val episodesButtonTooltip: LabelViewModel
    val seekBar: JasperSeekBarViewModel
    val volumeControl: JasperVolumeControlViewModel
    val contentTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
    val contentMainTitle: LabelViewModel
    val playPauseButtonTooltip: LabelViewModel
    val fullScreenButtonTooltip: LabelViewModel
    val skipForwardButtonTooltip: LabelViewModel
    val skipBackwardButtonTooltip: LabelViewModel
    val nextContentButtonTooltip: LabelViewModel
    val watchAgainButtonTooltip: LabelViewModel
    val infoButtonTooltip: LabelViewModel
    val settingsButtonTooltip: LabelViewModel
    val textTrackButtonTooltip: LabelViewModel
    /**
     * Applications should use this to toggle the top left Cast or AirPlay button visibility and it's associated [castButtonTooltip].
     */
    val requiresLinearPlayback: Publisher<Boolean>

    /**
     * Applications should use this to edit the message which will be displayed when the AirPlay button is toggled.
     */
    val airplayMessage: LabelViewModel
    /**
     * Declared as a function, not a property, so each call may return a new publisher.
     */
    val isCustomBrandZoneVisible: Publisher<Boolean>
    val castButtonTooltip: LabelViewModel
    val languageButtonTooltip: LabelViewModel
    val describedVideoButtonTooltip: LabelViewModel
    val shareButtonTooltip: LabelViewModel
    val pictureInPictureButtonTooltip: LabelViewModel
    val liveIndicator: JasperLiveIndicatorViewModel
    val describedVideoButton: ButtonViewModel
    val shareButton: ButtonViewModel
    val pictureInPictureButton: ButtonViewModel
    /**
     * Emits the whole list of remote controls each time, not one control at a time.
     */
    val remoteControls: Publisher<List<JasperPlayerControl>>
    val displayModeButton: ButtonViewModel
    /**
     * Exposed as MutableButtonViewModel, unlike the other buttons, so callers can change its state
     * directly.
     */
    val multiplexButton: MutableButtonViewModel
    val closeFloatPlayerButton: ButtonViewModel

    /**
     * Receives the player's CancellableManager, so the scrub monitoring ends when that manager is
     * cancelled.
     */
    fun startMonitoringUserScrubbingForSeekOnScrub(playerCancellableManager: CancellableManager)
}
