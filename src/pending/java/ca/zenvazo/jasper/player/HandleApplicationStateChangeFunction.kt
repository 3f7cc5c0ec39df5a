package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The erased signature uses kotlin/Pair, so the generic arguments are not checked by reflection.
 */
internal class HandleApplicationStateChangeFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "handleApplicationStateChange",
        "handleApplicationStateChange(Lkotlin/Pair;)V",
        0
    ), (Pair<JasperPlaybackSessionInfo, Boolean>) -> Unit {
    /**
     * The pair carries session info first and a Boolean second, and is forwarded without being
     * unpacked.
     */
    override fun invoke(
        applicationStateChangeEvent: Pair<JasperPlaybackSessionInfo, Boolean>
    ) = (receiver as JasperKorePlayer).handleApplicationStateChange(applicationStateChangeEvent)
}
