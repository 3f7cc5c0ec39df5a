package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument reference. It is distinct from the "AtStart" variant, and the two must not
 * be swapped.
 */
internal class OnConnectionRestoredForWifiOnlyFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "onConnectionRestoredForWifiOnly",
        "onConnectionRestoredForWifiOnly()V",
        0
    ), () -> Unit {
    override fun invoke() = (receiver as JasperKorePlayer).onConnectionRestoredForWifiOnly()
}
