package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Covers the start-of-playback case, separate from the mid-playback restore callback.
 */
internal class OnConnectionRestoredForWifiOnlyAtStartFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "onConnectionRestoredForWifiOnlyAtStart",
        "onConnectionRestoredForWifiOnlyAtStart()V",
        0
    ), () -> Unit {
    override fun invoke() =
        (receiver as JasperKorePlayer).onConnectionRestoredForWifiOnlyAtStart()
}
