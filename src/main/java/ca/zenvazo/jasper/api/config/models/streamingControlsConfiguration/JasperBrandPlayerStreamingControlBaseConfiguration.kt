package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration

import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebBaseConfiguration
import kotlinx.serialization.Serializable

/**
 * Base configuration information for the Brand Player streaming controls Plugin.
 *
 * @property web Optional web specific configuration.
 */
@Serializable
data class JasperBrandPlayerStreamingControlBaseConfiguration(
    val web: JasperBrandPlayerStreamingControlWebBaseConfiguration? = null
) {

    /**
     * Factory for [JasperBrandPlayerStreamingControlBaseConfiguration]
     */
    companion object {

        /**
         * Default configuration instance.
         */
        private val defaultConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration =
            JasperBrandPlayerStreamingControlBaseConfiguration()

        /**
         * Retrieve the default configuration.
         *
         * @return Default configuration.
         */
        val DEFAULT: JasperBrandPlayerStreamingControlBaseConfiguration
            get() = defaultConfiguration
    }
}
