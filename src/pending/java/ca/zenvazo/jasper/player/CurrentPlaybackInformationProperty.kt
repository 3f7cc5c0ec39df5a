package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to currentPlaybackInformation. The getter signature string must name the
 * models package type.
 */
internal class CurrentPlaybackInformationProperty(
    receiver: JasperKorePlayer
): MutablePropertyReference0Impl(
    receiver,
    JasperKorePlayer::class.java,
    "currentPlaybackInformation",
    "getCurrentPlaybackInformation()Lca/zenvazo/" +
            "jasper/player/models/JasperPlaybackInformation;",
    0
) {
    /**
     * Declared nullable, although the getter wrapper expects a non-null JasperPlaybackInformation.
     */
    override fun get(): JasperPlaybackInformation? =
        (receiver as JasperKorePlayer).currentPlaybackInformation

    /**
     * Null is allowed by the cast. A value of any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as JasperKorePlayer).currentPlaybackInformation = value as JasperPlaybackInformation?
    }
}
