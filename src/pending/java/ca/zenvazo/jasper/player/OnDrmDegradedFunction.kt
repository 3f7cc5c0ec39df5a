package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument callback invoked when DRM reports a degraded state.
 */
internal class OnDrmDegradedFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "onDrmDegraded",
        "onDrmDegraded()V",
        0
    ), () -> Unit {

    override fun invoke() {
        (receiver as JasperKorePlayer).onDrmDegraded()
    }
}
