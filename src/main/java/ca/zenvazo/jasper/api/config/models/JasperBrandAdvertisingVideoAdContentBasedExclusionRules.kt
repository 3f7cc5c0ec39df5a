package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * A single optional rule string; it is null when the key is absent.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdContentBasedExclusionRules(
    val rule: String? = null,
)
