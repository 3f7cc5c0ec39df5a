package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference with arity 0, so it fits anywhere a () -> Unit callback is expected.
 */
internal class MonitorConnectivityForWifiOnlyFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "monitorConnectivityForWifiOnly",
        "monitorConnectivityForWifiOnly()V",
        0
    ), () -> Unit {
    /**
     * Every call goes to the receiver captured at construction, never to a later instance.
     */
    override fun invoke() = (receiver as JasperKorePlayer).monitorConnectivityForWifiOnly()
}
