package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class UpNextWindow(
    val start: Double,
    val end: Double
) {
    /**
     * All-zero window used when no up-next timing is supplied.
     */
    companion object {
        internal val default = UpNextWindow(
            start = 0.0,
            end = 0.0
        )
    }
}
