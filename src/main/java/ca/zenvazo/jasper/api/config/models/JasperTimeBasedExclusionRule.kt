package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 * Enum representing time-based exclusion rules.
 *
 * @property type The raw string value received from configuration.
 */
enum class JasperTimeBasedExclusionRule(
    val type: String
): JasperPickerValue {
    DISABLED("disabled"),
    SKIP_PRE("skipPre");

    /**
     * Lowercased enum name, e.g. "skip_pre", which differs from its type "skipPre".
     */
    override fun displayName(): String = name.lowercase()

    override fun key(): String = name

    companion object {
        /**
         * Parses a raw string value from configuration into a [JasperTimeBasedExclusionRule].
         *
         * If the value is null or invalid, defaults to [DISABLED] and logs an error.
         *
         * @param configValue The string representation of a time-based exclusion rule.
         * @return The corresponding [JasperTimeBasedExclusionRule] enum value.
         */
        fun fromConfigValue(configValue: String?): JasperTimeBasedExclusionRule {
            configValue?.let {
                // Matches the type string, not the enum name, ignoring case: "SKIPPRE" gives
                // SKIP_PRE but "SKIP_PRE" does not.
                values().find { it.type.lowercase() == configValue.lowercase() }?.let {
                    return it
                }
            }
            // Null, empty and unknown values all fall through to here.
            JasperLogger.instance.e(
                "JasperTimeBasedExclusionRule",
                "Invalid value '$configValue'. Defaulting to disabled. Accepted values are " +
                        "${values().joinToString()}}"
            )
            return DISABLED
        }
    }
}
