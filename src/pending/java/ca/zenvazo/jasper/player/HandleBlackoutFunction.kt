package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperBlackout
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 takes the blackout model; the fully qualified type in the signature must match the
 * target's parameter package.
 */
internal class HandleBlackoutFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "handleBlackout",
        "handleBlackout(Lca/zenvazo/jasper/player/models/JasperBlackout;)V",
        0
    ), (JasperBlackout) -> Unit {
    override fun invoke(blackout: JasperBlackout) {
        (receiver as JasperKorePlayer).handleBlackout(blackout)
    }
}
