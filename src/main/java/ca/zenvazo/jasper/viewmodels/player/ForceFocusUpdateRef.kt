package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvControl

/**
 * Passes the control to forceFocusUpdate; a receiver of another type throws ClassCastException on
 * invoke.
 */
internal class ForceFocusUpdateRef(private val receiver: Any) : (JasperTvControl) -> Unit {
    fun applyForcedFocusUpdate(control: JasperTvControl) = (receiver as JasperPlayerViewModelControllerViewModel).forceFocusUpdate(control)

    override fun invoke(p1: JasperTvControl): Unit = applyForcedFocusUpdate(p1)
}
