package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so absent keys still decode.
 */
@Serializable
data class JasperGlobalConfiguration(
    val logLevel: String? = null,
    val uiLanguage: String? = null,
)
