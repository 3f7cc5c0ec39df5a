package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration

import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlIosBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlTvosBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebBufferingConfiguration
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a config document may omit any key, or the whole
 * block, and still deserialize; readers must treat null as "not configured" rather than false.
 */
@Serializable
data class JasperBrandPlayerStreamingControlBufferingConfiguration(
    val enabled: Boolean? = null,
    val android: JasperBrandPlayerStreamingControlAndroidBufferingConfiguration? = null,
    val ios: JasperBrandPlayerStreamingControlIosBufferingConfiguration? = null,
    val tvos: JasperBrandPlayerStreamingControlTvosBufferingConfiguration? = null,
    val web: JasperBrandPlayerStreamingControlWebBufferingConfiguration? = null,
) {
    companion object {
        /**
         * An instance with all fields null, usable where the buffering block is absent.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlBufferingConfiguration()
    }
}
