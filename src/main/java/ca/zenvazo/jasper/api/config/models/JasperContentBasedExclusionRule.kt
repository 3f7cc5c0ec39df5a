package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperContentBasedExclusionRule(val type: String) : JasperPickerValue {
    DISABLED("disabled"),
    SKIP_PREVIOUS_ON_RESUME("skipPreviousOnResume");

    /**
     * Lowercases the constant name, giving "skip_previous_on_resume", not the type string.
     */
    override fun displayName(): String = name.lowercase()
    override fun key() = name

    companion object {
        /**
         * Matches type case-insensitively; null or unknown input logs an error and returns
         * DISABLED rather than throwing.
         */
        fun fromConfigValue(configValue: String?): JasperContentBasedExclusionRule {
            return configValue
                ?.let { value ->
                    values().find {
                        it.type.lowercase() == value.lowercase()
                    }
                }
                ?: run {
                    JasperLogger.instance.e("JasperContentBasedExclusionRule", "Invalid value '$configValue'. Defaulting to disabled. Accepted values are ${values().joinToString()}}")
                    DISABLED
                }
        }
    }
}
