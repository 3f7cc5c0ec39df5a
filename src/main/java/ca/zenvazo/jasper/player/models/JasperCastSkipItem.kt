package ca.zenvazo.jasper.player.models

/**
 * The skip button state sent by the cast receiver; times are in seconds.
 */
data class JasperCastSkipItem(
    val isActive: Boolean,
    val skipMessage: String,
    val startTime: Double,
    val endTime: Double,
) {
    companion object {
        /**
         * Shared state for no skip button: inactive, empty message, zero times.
         */
        val inactive = JasperCastSkipItem(false, "", 0.0, 0.0)
    }
}
