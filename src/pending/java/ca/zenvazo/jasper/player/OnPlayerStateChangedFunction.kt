package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards every state change to the receiver captured at construction, with no filtering here.
 */
internal class OnPlayerStateChangedFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "onPlayerStateChanged",
        "onPlayerStateChanged(Lca/zenvazo/" +
                "jasper/player/JasperPlayerState;)V",
        0
    ), (JasperPlayerState) -> Unit {

    override fun invoke(state: JasperPlayerState) {
        (receiver as JasperKorePlayer).onPlayerStateChanged(state)
    }
}
