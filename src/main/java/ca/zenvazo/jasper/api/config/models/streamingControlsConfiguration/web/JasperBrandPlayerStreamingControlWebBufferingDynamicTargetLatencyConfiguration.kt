package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Dynamic target latency of the web player's live sync; every field is optional.
 */
@Serializable
data class JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration(
    val enabled: Boolean? = null,
    val rebufferIncrement: Float? = null,
    val stabilityThreshold: Int? = null,
    val maxAttempts: Int? = null,
    val maxLatency: Float? = null,
    val minLatency: Float? = null,
) {
    /**
     * DEFAULT has every field null, enabled included, so it sets nothing rather than turning the
     * feature off.
     */
    companion object {
        val DEFAULT = JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration()
    }
}
