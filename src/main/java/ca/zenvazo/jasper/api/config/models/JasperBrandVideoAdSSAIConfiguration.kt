package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a partial JSON object still decodes and null
 * means unset. The enabled property is read from the enabledForVOD key.
 */
@Serializable
@Deprecated("SSAI is not functional anymore. This configuration will be removed in a future version.")
data class JasperBrandVideoAdSSAIConfiguration(
    /**
     * Defines whether Server Side Ad Insertion should be enabled for Video on Demand playback.
     */
    @SerialName("enabledForVOD") val enabled: Boolean? = null,

    /**
     * Defines the session init endpoint url.
     */
    val sessionInitUrl: String? = null,

    /**
     * Base session url for Server Side Ad Insertion url parameter.
     */
    val sessionUrl: String? = null,

    /**
     * Should the client-side reporting be enabled while embedding the SSAI feature?
     */
    val useClientSideReporting: Boolean? = null
) {
    /**
     * Fallback values for fields that stay null.
     */
    companion object {
        /**
         * Should the SSAI Video Ad resolution be enabled by default?
         */
        const val SSAI_ENABLED_DEFAULT = false

        /**
         * When SSAI is enabled, use the client side reporting by default?
         */
        const val SSAI_CLIENT_SIDE_REPORTING_ENABLED = true
    }
}
