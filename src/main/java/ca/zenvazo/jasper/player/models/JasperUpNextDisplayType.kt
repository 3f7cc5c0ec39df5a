package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperUpNextDisplayType(val displayType: String) : JasperPickerValue {
    DISABLED("disabled"),
    ENABLED_WITH_UI("enabledWithUi"),
    ENABLED_WITHOUT_UI("enabledWithoutUi"),
    ENABLED_WITH_UI_WITHOUT_END_SCREEN("enabledWithUiWithoutEndScreen");

    /**
     * The display name is the lowercased enum name, for example "enabled_with_ui", not
     * displayType, so it cannot be fed back into fromConfigValue.
     */
    override fun displayName(): String = name.lowercase()

    override fun key(): String = name

    companion object {
        /**
         * The match uses the displayType string, not the enum name, ignoring case. Null or unknown
         * input logs an error and yields DISABLED.
         */
        fun fromConfigValue(configValue: String?): JasperUpNextDisplayType {
            val type: JasperUpNextDisplayType? = JasperUpNextDisplayType.values()
                .find { it.displayType.lowercase() == configValue?.lowercase() }

            return type ?: run {
                JasperLogger.instance.e("JasperUpNextDisplayType", "Invalid value '${configValue}'. Defaulting to DISABLED. Accepted values are ${JasperUpNextDisplayType.values().joinToString()}}")
                DISABLED
            }
        }
    }
}
