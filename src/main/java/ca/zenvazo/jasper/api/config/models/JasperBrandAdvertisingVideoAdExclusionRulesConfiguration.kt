package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Data class containing the exclusion rules configuration
 * information.
 *
 * @param contentBased Object containing the content-based
 * exclusion rules information.
 * @param timeBased Object containing the time-based exclusion
 * rules information.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdExclusionRulesConfiguration(
    val contentBased: JasperBrandAdvertisingVideoAdContentBasedExclusionRules? = null,
    val timeBased: JasperBrandAdvertisingVideoAdTimeBasedExclusionRules? = null
)
