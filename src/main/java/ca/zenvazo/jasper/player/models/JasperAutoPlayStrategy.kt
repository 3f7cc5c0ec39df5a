package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperAutoPlayStrategy(val autoPlayStrategy: String) : JasperPickerValue {
    ALWAYS("always"),
    WITH_SOUND("withSound"),
    NEVER("never");

    override fun displayName() = name.lowercase()
    override fun key() = name

    companion object {
        /**
         * Matching ignores case on both sides, so "WITHSOUND" still maps to WITH_SOUND. A null,
         * empty or unknown value logs an error and falls back to NEVER, which never throws.
         */
        fun fromConfigValue(configValue: String?): JasperAutoPlayStrategy {
            return values().firstOrNull {
                it.autoPlayStrategy.lowercase() == configValue?.lowercase()
            } ?: NEVER.also {
                JasperLogger.instance.e(
                    "JasperAutoPlayStrategy",
                    "Invalid value '${configValue}'. Defaulting to NEVER. Accepted values are ${values()
                        .joinToString()}}"
                )
            }
        }
    }

    /**
     * Only NEVER turns auto-play off; WITH_SOUND counts as enabled.
     */
    val isAutoPlayEnabled: Boolean
        get() = listOf(ALWAYS, WITH_SOUND).contains(this)
}
