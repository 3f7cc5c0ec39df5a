package ca.zenvazo.jasper.player

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference over the player's session context, allowing both reads and writes through
 * reflection-style access.
 */
internal class CurrentPlaybackSessionContextProperty(
    receiver: JasperKorePlayer
): MutablePropertyReference0Impl(
    receiver,
    JasperKorePlayer::class.java,
    "currentPlaybackSessionContext",
    "getCurrentPlaybackSessionContext()Lca/zenvazo/" +
            "jasper/player/JasperPlaybackSessionContext;",
    0
) {
    override fun get(): JasperPlaybackSessionContext? =
        (receiver as JasperKorePlayer).currentPlaybackSessionContext

    /**
     * Accepts null. A non-null value of any other type throws ClassCastException at the cast.
     */
    override fun set(value: Any?) {
        (receiver as JasperKorePlayer).currentPlaybackSessionContext = value as JasperPlaybackSessionContext?
    }
}
