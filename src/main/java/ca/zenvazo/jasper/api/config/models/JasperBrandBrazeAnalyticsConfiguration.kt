package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * All fields nullable with null defaults so a partial config leaves values unset for mergeWith to
 * fill.
 */
@Serializable
data class JasperBrandBrazeAnalyticsConfiguration(
    val enabled: Boolean? = null,
    val activeForLive: Boolean? = null,
)
