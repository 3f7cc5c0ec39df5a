package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Specifies whether the CAPI or RTE apis should be called
 */
@Serializable
enum class JasperApiDataSource {
    /**
     * No fromConfigValue here; decoding relies on serialization matching the exact constant name.
     */
    CAPI,
    RTE,
}
