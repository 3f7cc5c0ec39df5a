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

/**
 * Overlay merge: each non-null field of other wins, a null field keeps this value. A null receiver
 * returns other as is, so its nulls stay null.
 */
internal infix fun JasperBrandBrazeAnalyticsConfiguration?.mergeWith(
    other: JasperBrandBrazeAnalyticsConfiguration
) = if (this == null) other else JasperBrandBrazeAnalyticsConfiguration(
    enabled = other.enabled ?: enabled,
    activeForLive = other.activeForLive ?: activeForLive,
)

/**
 * Same overlay rule as the Braze merge: other's non-null values override, nulls fall back to this.
 */
internal infix fun JasperBrandComscoreAnalyticsConfiguration?.mergeWith(
    other: JasperBrandComscoreAnalyticsConfiguration
) = if (this == null) other else JasperBrandComscoreAnalyticsConfiguration(
    defaultStationCode = other.defaultStationCode ?: defaultStationCode,
    enabled = other.enabled ?: enabled,
)

/**
 * Frequencies are taken whole from whichever side is non-null; no range check is made, so zero or
 * negative values pass through.
 */
internal infix fun JasperMParticleAnalyticsPulseConfiguration?.mergeWith(
    other: JasperMParticleAnalyticsPulseConfiguration
) = if (this == null) other else JasperMParticleAnalyticsPulseConfiguration(
    enabled = other.enabled ?: enabled,
    frequencyDuringAdsInSeconds = other.frequencyDuringAdsInSeconds ?: frequencyDuringAdsInSeconds,
    frequencyDuringPlaybackInSeconds = other.frequencyDuringPlaybackInSeconds ?: frequencyDuringPlaybackInSeconds,
)

/**
 * Nested pulse merges field by field when both sides have one, rather than other's pulse replacing
 * this one wholesale.
 */
internal infix fun JasperMParticleAnalyticsConfiguration?.mergeWith(
    other: JasperMParticleAnalyticsConfiguration
) = if (this == null) other else JasperMParticleAnalyticsConfiguration(
    enabled = other.enabled ?: enabled,
    pulse = other.pulse?.let { pulse?.mergeWith(it) ?: it } ?: pulse,
)

internal infix fun JasperBrandWelredorAnalyticsConfiguration?.mergeWith(
    other: JasperBrandWelredorAnalyticsConfiguration
) = if (this == null) other else JasperBrandWelredorAnalyticsConfiguration(
    enabled = other.enabled ?: enabled,
)

internal infix fun JasperBrandNewRelicAnalyticsConfiguration?.mergeWith(
    other: JasperBrandNewRelicAnalyticsConfiguration
) = if (this == null) other else JasperBrandNewRelicAnalyticsConfiguration(
    enabled = other.enabled ?: enabled,
    adsTrackingEnabled = other.adsTrackingEnabled ?: adsTrackingEnabled,
    heartbeatFrequencyInSeconds = other.heartbeatFrequencyInSeconds ?: heartbeatFrequencyInSeconds,
)

/**
 * Top-level analytics merge; every provider block merges recursively, so other can override a
 * single flag, e.g. braze.enabled, without wiping activeForLive.
 */
internal infix fun JasperBrandAnalyticsConfiguration?.mergeWith(other: JasperBrandAnalyticsConfiguration) =
    if (this == null) other else JasperBrandAnalyticsConfiguration(
        versionEnforcementEnabled = other.versionEnforcementEnabled ?: versionEnforcementEnabled,
        braze = other.braze?.let { braze?.mergeWith(it) ?: it } ?: braze,
        comscore = other.comscore?.let { comscore?.mergeWith(it) ?: it } ?: comscore,
        mParticle = other.mParticle?.let { mParticle?.mergeWith(it) ?: it } ?: mParticle,
        welredor = other.welredor?.let { welredor?.mergeWith(it) ?: it } ?: welredor,
        newRelic = other.newRelic?.let { newRelic?.mergeWith(it) ?: it } ?: newRelic
    )
