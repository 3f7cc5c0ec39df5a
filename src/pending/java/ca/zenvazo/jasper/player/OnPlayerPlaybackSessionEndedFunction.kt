package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument callback that ends the session on the receiver captured at construction.
 */
internal class OnPlayerPlaybackSessionEndedFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "onPlayerPlaybackSessionEnded",
        "onPlayerPlaybackSessionEnded()V",
        0
    ), () -> Unit {
    override fun invoke() = (receiver as JasperKorePlayer).onPlayerPlaybackSessionEnded()
}
