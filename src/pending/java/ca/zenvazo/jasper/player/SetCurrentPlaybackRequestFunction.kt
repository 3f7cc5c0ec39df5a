package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 matches the two parameters; the signature string lists them in call order, request then
 * context.
 */
internal class SetCurrentPlaybackRequestFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        2,
        receiver,
        JasperKorePlayer::class.java,
        "setCurrentPlaybackRequest",
        "setCurrentPlaybackRequest(Lca/zenvazo/" +
                "jasper/player/models/JasperPlaybackRequest;Lca/zenvazo/" +
                "jasper/player/JasperPlaybackSessionContext;)V",
        0
    ), (JasperPlaybackRequest, JasperPlaybackSessionContext) -> Unit {
    /**
     * Argument order is significant: the request comes first and the session context second,
     * exactly as the target declares them.
     */
    override fun invoke(
        request: JasperPlaybackRequest,
        context: JasperPlaybackSessionContext
    ) = (receiver as JasperKorePlayer).setCurrentPlaybackRequest(
        request,
        context,
    )
}
