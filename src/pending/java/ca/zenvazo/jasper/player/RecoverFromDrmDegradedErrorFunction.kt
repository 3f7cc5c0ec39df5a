package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Separate from the onDrmDegraded callback; this one triggers the recovery path on the same
 * receiver.
 */
internal class RecoverFromDrmDegradedErrorFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        0,
        receiver,
        JasperKorePlayer::class.java,
        "recoverFromDrmDegradedError",
        "recoverFromDrmDegradedError()V",
        0
    ), () -> Unit {

    override fun invoke() {
        (receiver as JasperKorePlayer).recoverFromDrmDegradedError()
    }
}
