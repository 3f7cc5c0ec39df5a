package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

/**
 * Forwards each interaction to onUserInteraction; the receiver must be a JasperKorePlayer, checked
 * only when invoked.
 */
internal class UserInteractionRef(private val receiver: Any) : (JasperUserInteraction) -> Unit {
    fun forwardUserInteraction(interaction: JasperUserInteraction) = (receiver as JasperKorePlayer).onUserInteraction(interaction)

    override fun invoke(p1: JasperUserInteraction): Unit = forwardUserInteraction(p1)
}
