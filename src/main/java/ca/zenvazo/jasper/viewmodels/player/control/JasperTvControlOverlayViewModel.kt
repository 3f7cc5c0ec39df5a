package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * The JasperPlayerTvControlOverlayView's view model specification.
 */
interface JasperTvControlOverlayViewModel : JasperControlOverlayViewModel {
    /**
     * Fire TV: Contains the list view model of the bottom panel buttons.
     */
    val bottomButtonsList: ListViewModel<JasperPanelButtonViewModel>
    /**
     * Suffix text for the accessibility label of the Fire TV bottom buttons list.
     */
    val fireTvBottomButtonsListAccessibilityLabelSuffix: Publisher<String>

    /**
     * Fire TV: Contains the button which toggle the playback rate list view model.
     */
    val playbackSpeedTvPanelButton: JasperPanelButtonViewModel
    /**
     * Tooltip for playbackSpeedTvPanelButton; each TV panel button below has its own tooltip
     * label.
     */
    val playbackSpeedTvPanelButtonTooltip: LabelViewModel

    /**
     * Fire TV: Contains the text track button.
     */
    val textTrackTvPanelButton: JasperPanelButtonViewModel
    val textTrackTvPanelButtonTooltip: LabelViewModel

    /**
     * Fire TV: Contains the audio button.
     */
    val audioTvPanelButton: JasperPanelButtonViewModel
    val audioTvPanelButtonTooltip: LabelViewModel

    /**
     * True if [JasperTvPlayer] must use the expanded button style
     * */
    val useExpandedButtonStyle: Boolean

    /**
     * TV-specific seek bar, provided alongside the seekBar inherited from
     * JasperControlOverlayViewModel.
     */
    val tvSeekBar: JasperTvSeekBarViewModel

    /**
     * View model for the header area of the TV overlay.
     */
    val headerTvViewModel: JasperTvHeaderViewModel
}
