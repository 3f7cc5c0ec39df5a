package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import org.reactivestreams.Publisher

/**
 * Adds TV-only panel buttons and a TV seek bar on top of the shared overlay factory.
 */
interface JasperTvControlOverlayViewModelFactory : JasperControlOverlayViewModelFactory {
    fun audioTvPanelButton(): JasperPanelButtonViewModel

    fun textTrackTvPanelButton(): JasperPanelButtonViewModel

    /**
     * The TV seek bar also takes linear-playback and accessibility state as streams.
     */
    fun tvSeekBar(isSeekbarHidden: Publisher<Boolean>, requiresLinearPlayback: Publisher<Boolean>, isAccessibilityActive: Publisher<Boolean>): JasperTvSeekBarViewModel

    fun playbackSpeedTvPanelButton(): JasperPanelButtonViewModel

    /**
     * A plain Boolean read once, not a publisher, so changes after creation are not observed.
     */
    val useExpandedButtonStyle: Boolean
}
