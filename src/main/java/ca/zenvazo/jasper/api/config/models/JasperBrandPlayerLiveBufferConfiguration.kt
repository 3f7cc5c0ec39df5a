package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Configuration that defines playback options for Jasper Live Buffer feature.
 */
@Serializable
data class JasperBrandPlayerLiveBufferConfiguration(
    /**
     * A boolean flag indicating whether Brand Player's Live Buffering is enabled.
     */
    val enabled: Boolean? = null,
    /**
     * The threshold between Live stream edge and current playback time, in milliseconds.
     */
    val liveEdgeThresholdInMilliseconds: Int? = null,
    /**
     * The Live Buffer minimum duration, in milliseconds.
     */
    val minimumDurationInMilliseconds: Int? = null,
) {
    /**
     * The constants are never used as constructor defaults here; every field defaults to null, so
     * a caller must fall back to them when a merged value is still null.
     */
    companion object {

        /**
         * The default value of the Live Edge threshold duration.
         */
        const val LIVE_EDGE_THRESHOLD_DEFAULT = 20000

        /**
         * The default value of the Live Buffer duration.
         */
        const val LIVE_BUFFER_MINIMUM_DURATION_DEFAULT = 600000

        /**
         * Live buffering is off unless a configuration sets enabled to true.
         */
        const val LIVE_BUFFER_ENABLED_DEFAULT = false

        /**
         * All fields are null, so merging any configuration into DEFAULT yields that
         * configuration's values.
         */
        val DEFAULT = JasperBrandPlayerLiveBufferConfiguration()
    }
}
