package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a payload may omit any section; an absent
 * section deserializes to null.
 */
@Serializable
data class JasperBrandAnalyticsConfiguration(
    val versionEnforcementEnabled: Boolean? = null,
    val braze: JasperBrandBrazeAnalyticsConfiguration? = null,
    val comscore: JasperBrandComscoreAnalyticsConfiguration? = null,
    val mParticle: JasperMParticleAnalyticsConfiguration? = null,
    val welredor : JasperBrandWelredorAnalyticsConfiguration? = null,
    val newRelic: JasperBrandNewRelicAnalyticsConfiguration? = null,
) {
    companion object {
        /**
         * Fallback for versionEnforcementEnabled when the configuration leaves it null.
         */
        const val ANALYTICS_VERSION_ENFORCEMENT_ENABLED_DEFAULT = false
    }
}
