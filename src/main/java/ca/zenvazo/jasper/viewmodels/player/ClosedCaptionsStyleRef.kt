package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle

/**
 * Lets a caption style be applied as a plain function; the receiver must be a JasperKorePlayer or
 * invoking throws ClassCastException.
 */
internal class ClosedCaptionsStyleRef(private val receiver: Any) : (JasperClosedCaptionsStyle) -> Unit {
    fun applyClosedCaptionsStyle(style: JasperClosedCaptionsStyle) = (receiver as JasperKorePlayer).setClosedCaptionsStyle(style)

    override fun invoke(p1: JasperClosedCaptionsStyle): Unit = applyClosedCaptionsStyle(p1)
}
