package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 * Jasper Google Ad Mode
 */
enum class JasperAdMode (val type: String): JasperPickerValue {

    /**
     * Master tag configuration will be used for ad configuration in this case
     */
    MASTER_TAG("masterTag"),

    /**
     * Index exchange configuration will be used for ad configuration in this case
     */
    INDEX_EXCHANGE("indexExchange");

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
         * Get [JasperAdMode] for an adMode configValue
         * @param configValue adMode value that exists in jasper config
         */
        fun fromConfigValue(configValue: String?): JasperAdMode {
            // Matching is case-insensitive against type, so "masterTag" and "MASTERTAG" both
            // select MASTER_TAG; a null configValue never matches and falls through to the
            // default.
            enumValues<JasperAdMode>().find { it.type.lowercase() == configValue?.lowercase() }?.let { return it }

            JasperLogger.instance.e(
                "JasperAdMode",
                "Invalid value '$configValue'. Defaulting to masterTag. Accepted values are ${enumValues<JasperAdMode>().joinToString()}}"
            )

            // Unknown, null or empty values all resolve to MASTER_TAG after logging, so callers
            // always get a mode.
            return MASTER_TAG // return default mode
        }
    }
}
