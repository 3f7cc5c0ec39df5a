package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

/**
 * Same forwarding as UserInteractionRef, kept as a distinct class; receiver must be a
 * JasperKorePlayer when invoked.
 */
internal class UserInteractionSecondRef(private val receiver: Any) : (JasperUserInteraction) -> Unit {
    fun forwardUserInteractionAgain(interaction: JasperUserInteraction) = (receiver as JasperKorePlayer).onUserInteraction(interaction)

    override fun invoke(p1: JasperUserInteraction): Unit = forwardUserInteractionAgain(p1)
}
