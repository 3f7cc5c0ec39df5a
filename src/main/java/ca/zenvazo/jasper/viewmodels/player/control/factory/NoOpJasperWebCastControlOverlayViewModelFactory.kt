package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

/**
 * Fallback used through getNone; it produces empty view models instead of null.
 */
class NoOpJasperWebCastControlOverlayViewModelFactory : JasperWebCastControlOverlayViewModelFactory {
    override fun createWebCastPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel {
        // Anonymous button with MutableButtonViewModel defaults, so nothing here depends on cast
        // state.
        return object : MutableButtonViewModel(), JasperPlayPauseButtonViewModel {}
    }

    /**
     * A new empty label is created on every call.
     */
    override fun createWebCastPlayPauseButtonTooltip(): LabelViewModel {
        return MutableLabelViewModel()
    }
}
