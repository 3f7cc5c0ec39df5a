package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 *  Advanced Settings availability
 */
enum class JasperAdvancedSettingsAvailability:JasperPickerValue {
    /**
     * Advanced Settings is always accessible
     */
    ALWAYS,

    /**
     * Advanced Settings is accessible from a secret screen
     */
    SECRET,

    /**
     * Advanced Settings is not reachable at all
     */
    NEVER;

    /**
     * Name
     */
    override fun displayName(): String = name.lowercase()

    /**
     * Key
     */
    override fun key(): String = name.lowercase()

    /**
     * key() here is lowercase, unlike the other picker enums whose key() is the uppercase name.
     */
    companion object {

        /**
         * Get [JasperAdvancedSettingsAvailability] for advancedSettingsAvailability configValue
         * @param configValue advancedSettingsAvailability config value that exists in jasper config
         */
        fun fromConfigValue(configValue: String?): JasperAdvancedSettingsAvailability {
            // Matches on key(), which is already lowercase, so "Always", "ALWAYS" and "always" all
            // map to ALWAYS.
            enumValues<JasperAdvancedSettingsAvailability>()
                .find { it.key().lowercase() == configValue?.lowercase() }?.let { return it }

            JasperLogger.instance.e(
                "JasperAdvancedSettingsAvailability",
                "Invalid advancedSettingsAvailability '$configValue'. Defaulting to $NEVER. Accepted values are ${
                    enumValues<JasperAdvancedSettingsAvailability>().joinToString()
                }}"
            )

            // Falling back to NEVER keeps Advanced Settings unreachable when the config is missing
            // or wrong.
            return NEVER // return default availability
        }
    }
}
