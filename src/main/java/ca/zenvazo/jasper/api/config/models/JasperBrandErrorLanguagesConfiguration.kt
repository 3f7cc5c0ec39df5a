package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Each language string is optional, and a missing key decodes to null.
 */
@Serializable
data class JasperBrandErrorLanguagesConfiguration(
    val en: String? = null,
    val fr: String? = null
)
