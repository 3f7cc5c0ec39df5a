package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerConcurrencyConfiguration (
    val enabled: Boolean? = null,
    val pulseIntervalInSeconds: Int? = null
) {
    companion object {
        /**
         * Every field is null, so merging this into anything keeps the other side's values.
         */
        private val defaultInstance = JasperBrandPlayerConcurrencyConfiguration()

        fun getDEFAULT(): JasperBrandPlayerConcurrencyConfiguration {
            return defaultInstance
        }

        /**
         * Fallback values applied when a merged field stays null.
         */
        const val CONCURRENCY_ENABLED_DEFAULT = false
        const val CONCURRENCY_PULSE_INTERVAL_DEFAULT = 30
    }
}

fun JasperBrandPlayerConcurrencyConfiguration?.mergeWith(
    other: JasperBrandPlayerConcurrencyConfiguration
): JasperBrandPlayerConcurrencyConfiguration {
    // A null receiver yields other unchanged. Otherwise other's non-null fields win field by
    // field, e.g. this(enabled=true, 20) merged with other(null, 45) gives (true, 45).
    return if (this == null) {
        other
    } else {
        JasperBrandPlayerConcurrencyConfiguration(
            enabled = other.enabled ?: this.enabled ,
            pulseIntervalInSeconds = other.pulseIntervalInSeconds ?: this.pulseIntervalInSeconds
        )
    }
}
