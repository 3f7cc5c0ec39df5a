package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses keys "en" and "fr"; a missing language decodes as null.
 */
@Serializable
data class JasperLanguageSpecificConfiguration(
    @SerialName("en") val english: String? = null,
    @SerialName("fr") val french: String? = null,
)
