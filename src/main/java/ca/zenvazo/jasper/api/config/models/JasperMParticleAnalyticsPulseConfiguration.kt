package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperMParticleAnalyticsPulseConfiguration(
    val enabled: Boolean? = null,
    val frequencyDuringAdsInSeconds: Int? = null,
    val frequencyDuringPlaybackInSeconds: Int? = null,
) {
    companion object {
        /**
         * Every field of DEFAULT is null, so it carries none of the values in the constants below.
         */
        val DEFAULT = JasperMParticleAnalyticsPulseConfiguration()

        const val PULSE_ENABLED_DEFAULT = false

        const val PULSE_FREQUENCY_DURING_PLAYBACK_IN_SECONDS_DEFAULT = 30

        const val PULSE_FREQUENCY_DURING_ADS_IN_SECONDS_DEFAULT = 5
    }
}
