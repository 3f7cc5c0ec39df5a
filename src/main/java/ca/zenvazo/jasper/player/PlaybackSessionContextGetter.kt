package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KMutableProperty0

/**
 * Wraps a property reference rather than the player, so each call reads the current value, and it
 * may be null.
 */
internal class PlaybackSessionContextGetter(receiver: KMutableProperty0<JasperPlaybackSessionContext?>):
    FunctionReferenceImpl(
        0,
        receiver,
        KMutableProperty0::class.java,
        "get",
        "get()Ljava/lang/Object;",
        0
    ), () -> Any? {
    /**
     * The result is nullable, so callers must handle an absent session context.
     */
    override fun invoke() = (receiver as KMutableProperty0<JasperPlaybackSessionContext?>).get()
}
