package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperPreloadThumbnailStrategy(val value: String): JasperPickerValue {
    ALWAYS("always"),

    NEVER("never"),

    ON_SCRUB("onScrub");

    override fun displayName(): String {
        return value
    }

    /**
     * The key is the enum name, e.g. ON_SCRUB, not the config value.
     */
    override fun key(): String {
        return name
    }

    companion object {
        /**
         * Matching ignores case, so "ONSCRUB" gives ON_SCRUB; null or unknown input gives NEVER.
         */
        fun fromConfigValue(configValue: String?): JasperPreloadThumbnailStrategy {
            values().forEach {
                if (it.value.lowercase() == configValue?.lowercase()) {
                    return it
                }
            }

            return NEVER
        }
    }
}
