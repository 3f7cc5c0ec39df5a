package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperPlayerAdOverlayViewModel : ViewModel {
    val playPauseButton: ButtonViewModel
    val playPauseButtonTooltip: LabelViewModel
    val backButton: ButtonViewModel
    val adBreakRemainingTimeLabel: LabelViewModel
    /**
     * The click-through URL is exposed as a label, so views can display it as text next to the
     * learn-more button.
     */
    val adBreakClickThroughUrl: LabelViewModel
    val adBreakCounterLabel: LabelViewModel
    val adBreakLearnMoreButton: ButtonViewModel
    val adBreakTimestampLabel: LabelViewModel
    val adBreakCurrentTimeLabel: LabelViewModel
    val adBreakDurationLabel: LabelViewModel
    val fullscreenButton: ButtonViewModel
    val fullScreenButtonTooltip: LabelViewModel
    val castButton: ButtonViewModel
    val castButtonTooltip: LabelViewModel
    val progressBar: JasperProgressBarViewModel
    val volumeControl: JasperVolumeControlViewModel
    val closeFloatPlayerButton: ButtonViewModel
    /**
     * The hint is nullable, so a null emission means the play/pause button carries no Android TV
     * accessibility hint at that moment.
     */
    val playPauseButtonAndroidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?>
}
