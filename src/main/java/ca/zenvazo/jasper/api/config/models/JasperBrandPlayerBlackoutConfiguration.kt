package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The configuration for the Blackout feature.
 */
@Serializable
data class JasperBrandPlayerBlackoutConfiguration(
    /** Defines whether the Blackout feature is enabled or not. */
    val enabled: Boolean? = null,
    /** The interval, in seconds, that the blackout check events will be sent. */
    val pulseIntervalInSeconds: Int? = null
) {

    /**
     * DEFAULT leaves every field null, so merging it changes nothing; readers fall back to the
     * constants below.
     */
    companion object {

        /**
         * Merging DEFAULT into a config returns that config's values unchanged, because both
         * DEFAULT fields are null.
         */
        val DEFAULT = JasperBrandPlayerBlackoutConfiguration()

        /**
         * The default value for [enabled]
         */
        const val BLACKOUT_ENABLED_DEFAULT = true

        /**
         * The default value for [pulseIntervalInSeconds].
         * 20 seconds
         */
        const val BLACKOUT_PULSE_INTERVAL_DEFAULT = 20
    }

}

/**
 * @param other to be merged with
 * @return a new instance of JasperBrandPlayerBlackoutConfiguration with its optional properties replaced with non nill `other` properties
 */
fun JasperBrandPlayerBlackoutConfiguration?.mergeWith(other: JasperBrandPlayerBlackoutConfiguration): JasperBrandPlayerBlackoutConfiguration {
    // With no receiver, other is returned as is, nulls included, so unset fields stay null.
    val thisConfig = this
    if (thisConfig == null) {
        return other
    }
    // A merged pulseIntervalInSeconds of 20 over 60 gives 20; null over 60 keeps 60.
    return JasperBrandPlayerBlackoutConfiguration(
        enabled = other.enabled ?: thisConfig.enabled,
        pulseIntervalInSeconds = other.pulseIntervalInSeconds ?: thisConfig.pulseIntervalInSeconds
    )
}
