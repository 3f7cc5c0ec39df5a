package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable with null defaults, so keys missing from the source stay null.
 */
@Serializable
data class JasperBrandComscoreAnalyticsConfiguration(
    val defaultStationCode: Int? = null,
    val enabled: Boolean? = null,
)
