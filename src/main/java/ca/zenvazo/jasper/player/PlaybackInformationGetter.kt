package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KMutableProperty0

/**
 * Reads the property on every call rather than capturing a value once, so it always sees the
 * latest information.
 */
internal class PlaybackInformationGetter(receiver: KMutableProperty0<JasperPlaybackInformation>):
    FunctionReferenceImpl(
        0,
        receiver,
        KMutableProperty0::class.java,
        "get",
        "get()Ljava/lang/Object;",
        0
    ), () -> Any? {
    override fun invoke() = (receiver as KMutableProperty0<JasperPlaybackInformation>).get()
}
