package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the "(I)V" signature must agree with the single Int parameter of the target.
 */
internal class RequestAdsFunction(receiver: JasperPlatformPlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperPlatformPlayer::class.java,
        "requestAdsWithCurrentAdRequest",
        "requestAdsWithCurrentAdRequest(I)V",
        0
    ), (Int) -> Any? {
    /**
     * The Int is forwarded unchanged, with no range check here.
     */
    override fun invoke(intVal: Int) = (
        receiver as JasperPlatformPlayer
    ).requestAdsWithCurrentAdRequest(
        intVal
    )
}
