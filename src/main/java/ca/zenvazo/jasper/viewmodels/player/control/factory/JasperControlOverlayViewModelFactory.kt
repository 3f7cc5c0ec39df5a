package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import org.reactivestreams.Publisher

/**
 * Each call builds one view model for the control overlay; the interface is wide on purpose, hence
 * the suppression.
 */
@Suppress("ComplexInterface")
interface JasperControlOverlayViewModelFactory {
    fun createPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel

    fun createPlayPauseButtonTooltip(): LabelViewModel

    fun createFullscreenButton(): MutableButtonViewModel

    fun createMultiplexButtonViewModel(): MutableButtonViewModel

    fun createInfoButton(): JasperPanelButtonViewModel

    fun createLiveIndicator(): JasperLiveIndicatorViewModel

    fun createContentMainTitle(): LabelViewModel

    fun createContentSeriesSubtitle(): LabelViewModel

    fun createContentTitle(): LabelViewModel

    /**
     * isSeekbarHidden is passed through so the seek bar can react to overlay visibility.
     */
    fun createSeekBar(isSeekbarHidden: Publisher<Boolean>): JasperSeekBarViewModel

    /**
     * Returns the plain ButtonViewModel type, not a mutable one.
     */
    fun createTvGoToLiveButton(): ButtonViewModel
}
