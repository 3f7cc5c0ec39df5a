package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature names the userinteraction package type; moving that class requires updating this
 * string.
 */
internal class OnUserInteractionFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "onUserInteraction",
        "onUserInteraction(Lca/zenvazo/jasper/player/userinteraction/JasperUserInteraction;)V",
        0
    ), (JasperUserInteraction) -> Any? {
    /**
     * A named argument binds to userInteraction, so renaming that parameter breaks compilation
     * here.
     */
    override fun invoke(interaction: JasperUserInteraction) =
        (receiver as JasperKorePlayer).onUserInteraction(userInteraction = interaction)
}
