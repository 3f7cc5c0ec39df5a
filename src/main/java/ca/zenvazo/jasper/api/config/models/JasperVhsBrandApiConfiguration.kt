package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Configuration for VHS Brand API
 *
 * @param baseUrl The base URL for the vhs Brand API
 */
@Serializable
data class JasperVhsBrandApiConfiguration(
    val baseUrl: String? = null
) {
    internal companion object {
        /**
         * Internal companion, so this constant is visible only within the module.
         */
        const val VHS_BASE_URL_DEFAULT = "unconfiguredBaseUrl"
    }
}
