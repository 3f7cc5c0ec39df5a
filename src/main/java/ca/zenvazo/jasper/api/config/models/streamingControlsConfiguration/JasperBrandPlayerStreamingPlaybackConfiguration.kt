package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration

import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingAndroidPlaybackConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingWebPlaybackConfiguration
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a payload may omit any of them and still
 * deserialize; null means the value was absent, not false.
 */
@Serializable
data class JasperBrandPlayerStreamingPlaybackConfiguration(
    val enabled: Boolean? = null,
    val android: JasperBrandPlayerStreamingAndroidPlaybackConfiguration? = null,
    val web: JasperBrandPlayerStreamingWebPlaybackConfiguration? = null
) {
    companion object {
        /**
         * DEFAULT holds all three fields as null.
         */
        val DEFAULT = JasperBrandPlayerStreamingPlaybackConfiguration()
    }
}
