package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration

import kotlinx.serialization.Serializable

/**
 * Streaming controls configurations push down to the player
 */
@Serializable
data class JasperBrandPlayerStreamingControlConfiguration(
    val liveErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val vodErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val liveBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val vodBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val livePlaybackConfiguration: JasperBrandPlayerStreamingPlaybackConfiguration? = null,
    val vodPlaybackConfiguration: JasperBrandPlayerStreamingPlaybackConfiguration? = null,
    val baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration? = null,
) {
    companion object {
        /**
         * DEFAULT has every section null, the same value a serialized object with no fields
         * yields, so callers can test for "nothing configured" without building one.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlConfiguration()
        /**
         * Each flag defaults to false, so a section is off unless enabled elsewhere. Live and VOD
         * are kept as separate constants so either side can change without touching the other.
         */
        const val VOD_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT = false
        const val VOD_PLAYBACK_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_PLAYBACK_CONFIGURATION_ENABLED_DEFAULT = false
        const val VOD_BUFFERING_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_BUFFERING_CONFIGURATION_ENABLED_DEFAULT = false
        const val VOD_BASE_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_BASE_CONFIGURATION_ENABLED_DEFAULT = false
    }
}
