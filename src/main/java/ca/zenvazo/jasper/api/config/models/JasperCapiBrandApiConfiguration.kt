package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a partial JSON object still decodes and null
 * reads as unset.
 */
@Serializable
data class JasperCapiBrandApiConfiguration(
    /** The CAPI base url. */
    val baseUrl: String? = null,
    /** Defines whether multi language is enabled or not. */
    val multiLanguageEnabled: Boolean? = null,

    /**
     * Defines whether the playback endpoint should be used.
     */
    val usePlaybackEndpoint: Boolean? = null
) {
    /**
     * Fallback values for fields that stay null.
     */
    companion object {
        /** The base url by default. */
        const val CAPI_BASE_URL_DEFAULT = "unconfiguredBaseUrl"

        /** Should the multi language be enabled by default? */
        const val MULTI_LANGUAGE_ENABLED_DEFAULT = false

        /** Should the playback endpoint be used by default? */
        const val USE_PLAYBACK_ENDPOINT_DEFAULT = false
    }
}
