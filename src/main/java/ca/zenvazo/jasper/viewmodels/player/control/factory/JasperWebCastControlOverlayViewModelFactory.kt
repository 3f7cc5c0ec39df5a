package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

interface JasperWebCastControlOverlayViewModelFactory {
    fun createWebCastPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel

    fun createWebCastPlayPauseButtonTooltip(): LabelViewModel

    /**
     * getNone always returns the same shared no-op instance, for callers with no web cast
     * controls.
     */
    companion object {
        private val noOpFactory: JasperWebCastControlOverlayViewModelFactory = NoOpJasperWebCastControlOverlayViewModelFactory()

        fun getNone(): JasperWebCastControlOverlayViewModelFactory {
            return noOpFactory
        }
    }
}
