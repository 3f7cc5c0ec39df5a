package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Position of the closed captions box; a null side is not set.
 */
@Serializable
data class JasperClosedCaptionsCoordinates(
    val top: Float? = null,
    val left: Float? = null,
    val bottom: Float? = null,
    val right: Float? = null,
) {
    companion object {
        /**
         * All four sides null, the same as calling the empty constructor.
         */
        val default = JasperClosedCaptionsCoordinates()
    }
}
