package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument reference; name and signature strings must match the target method exactly
 * or reflection lookups fail.
 */
internal class MonitorConnectivityForWifiOnlyAtStartFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "monitorConnectivityForWifiOnlyAtStart",
        "monitorConnectivityForWifiOnlyAtStart()V",
        0
    ), () -> Unit {
    override fun invoke() = (receiver as JasperKorePlayer).monitorConnectivityForWifiOnlyAtStart()
}
