package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Ad Zone configuration
 */
@Serializable
data class JasperAdZoneConfiguration(
    val enabled: Boolean? = null,
    val adCategories: String? = null,
) {

    companion object {
        /**
         * Applies when enabled is null after merging.
         */
        const val AD_ZONE_ENABLED_DEFAULT: Boolean = false
    }
}

/**
 * Values set in other win; null fields in other keep this value. A null receiver returns other
 * unchanged.
 */
fun JasperAdZoneConfiguration?.mergeWith(other: JasperAdZoneConfiguration): JasperAdZoneConfiguration {
    if (this == null) return other
    return JasperAdZoneConfiguration(
        enabled = other.enabled ?: enabled,
        adCategories = other.adCategories ?: adCategories,
    )
}
