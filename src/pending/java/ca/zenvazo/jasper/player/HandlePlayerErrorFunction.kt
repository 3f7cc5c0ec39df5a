package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlayerError
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1; the error is passed by named argument, which binds it to the parameter called error.
 */
internal class HandlePlayerErrorFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "handlePlayerError",
        "handlePlayerError(Lca/zenvazo/jasper/player/models/JasperPlayerError;)V",
        0
    ), (JasperPlayerError) -> Unit {
    override fun invoke(
        error: JasperPlayerError
    ) = (receiver as JasperKorePlayer).handlePlayerError(error = error)
}
