package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugCloseButtonViewModel

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * DebugOverview close button for TV, shown as an image with no text.
 */
internal class DebugTvCloseButtonViewModelImpl(
    action: ((Any?) -> Unit)
) : MutableListItemViewModel(),
    JasperDebugCloseButtonViewModel {

    override val image: ImageViewModel = image(JasperImageResource.CLOSE_SETTINGS_BUTTON)

    /**
     * The callback is wrapped once, so every press calls the same function with the value passed
     * to the action.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction(action))
}
