package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 with an Int signature; the time unit is seconds, matching the target method name.
 */
internal class PlayerTimeInSecondsChangedFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "onPlayerTimeInSecondsChanged",
        "onPlayerTimeInSecondsChanged(I)V",
        0
    ), (Int) -> Unit {
    override fun invoke(newTimeInSeconds: Int) = (
        receiver as JasperKorePlayer
    ).onPlayerTimeInSecondsChanged(
        newTimeInSeconds
    )
}
