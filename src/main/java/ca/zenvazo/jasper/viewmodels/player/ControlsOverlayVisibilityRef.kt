package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer

/**
 * Function value over an untyped receiver; a receiver that is not a JasperKorePlayer fails with
 * ClassCastException only when invoked.
 */
internal class ControlsOverlayVisibilityRef(private val receiver: Any) : (Boolean) -> Unit {
    fun notifyControlsOverlayVisibility(visible: Boolean) = (receiver as JasperKorePlayer).onControlsOverlayVisibilityChanged(visible)

    override fun invoke(p1: Boolean): Unit = notifyControlsOverlayVisibility(p1)
}
