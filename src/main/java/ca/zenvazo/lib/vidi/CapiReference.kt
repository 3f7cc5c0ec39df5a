package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.capi.Capi

/**
 * A reference to the [Capi] object of a [VidiPlayer].
 */
class CapiReference(private val player: VidiPlayer) {
    /**
     * This reads and writes the player's capi directly and never copies it.
     */
    fun get(): Capi {
        return player.capi
    }

    fun set(value: Capi) {
        player.capi = value
    }
}
