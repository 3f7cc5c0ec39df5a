package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 * Ad Unit type for Google Ad Manager ads
 */
enum class JasperAdUnitType(val type: String) : JasperPickerValue {

    /**
     * Default Google Ad Manager ad unit
     */
    DEFAULT("default"),

    /**
     * Hierarchy like ad unit
     */
    HIERARCHY("hierarchy"),
    /**
     * Trailing semicolon ends the entry list so members can follow.
     */
    ;

    /**
     * Name
     */
    override fun displayName(): String = name.lowercase()

    /**
     * Key
     */
    override fun key(): String = name

    companion object {

        /**
         * Get [JasperAdUnitType] for an ad unit configValue
         * @param configValue get ad unit type for adUnitType config value
         */
        fun fromConfigValue(configValue: String?): JasperAdUnitType {
            // Compares the lowercased type with the lowercased config value; null never matches
            // any entry.
            enumValues<JasperAdUnitType>().find { it.type.lowercase() == configValue?.lowercase() }?.let { return it }

            JasperLogger.instance.e(
                "JasperAdUnitType",
                "Invalid value '$configValue'. Defaulting to default. Accepted values are ${enumValues<JasperAdUnitType>().joinToString()}}"
            )

            // Any unmatched value, including null, logs an error and falls back to DEFAULT instead
            // of throwing.
            return DEFAULT
        }
    }
}
