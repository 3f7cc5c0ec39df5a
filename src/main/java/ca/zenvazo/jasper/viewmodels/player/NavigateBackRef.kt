package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer

/**
 * Receiver must be a JasperKorePlayer; the cast is checked only when invoked.
 */
internal class NavigateBackRef(private val receiver: Any) : () -> Unit {
    fun dispatchNavigateBack() = (receiver as JasperKorePlayer).navigateBack()

    override fun invoke(): Unit = dispatchNavigateBack()
}
