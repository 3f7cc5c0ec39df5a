package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

import kotlinx.serialization.Serializable

/**
 * Configuration specifying how errors are handled.
 *
 * It currently has no properties.
 */
@Serializable
class JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration {
    /**
     * Shared instance used when no error strategy is configured; it carries no state, so sharing
     * it across configurations is harmless.
     */
    companion object {
        val DEFAULT = JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration()
    }
}
