package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration

import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits a key still deserializes; null means the
 * value was absent, not false. The per-platform blocks are independent, and any of them may be
 * missing.
 */
@Serializable
data class JasperBrandPlayerStreamingControlErrorStrategyConfiguration (
    val enabled: Boolean? = null,
    val android: JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration? = null,
    val ios: JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration? = null,
    val tvos: JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration? = null,
    val web: JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration? = null
) {
    companion object {
        /**
         * Equal to an empty payload: enabled and every platform block are null.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlErrorStrategyConfiguration()
    }
}
