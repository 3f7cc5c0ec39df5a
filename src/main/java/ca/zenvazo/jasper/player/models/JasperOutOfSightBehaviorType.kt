package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperOutOfSightBehaviorType(
    val type: String,
) : JasperPickerValue {
    /**
     * The type string is what config values are matched against, while key() returns the enum
     * name.
     */
    OFF(type = "off"),
    FLOAT(type = "float"),
    PAUSE(type = "pause");

    override fun key(): String {
        return name
    }

    override fun displayName(): String {
        return name.lowercase()
    }

    companion object {
        /**
         * Matching ignores case on both sides; null or unknown input logs an error and falls back
         * to OFF.
         */
        fun fromConfigValue(configValue: String?): JasperOutOfSightBehaviorType {
            return values().find { it.type.lowercase() == configValue?.lowercase() } ?: run {
                JasperLogger.instance.e(
                    "JasperOutOfSightBehaviorType",
                    "Invalid value '$configValue'. Defaulting to OFF. Accepted values are ${
                        values().joinToString()
                    }}",
                )
                OFF
            }
        }
    }
}
