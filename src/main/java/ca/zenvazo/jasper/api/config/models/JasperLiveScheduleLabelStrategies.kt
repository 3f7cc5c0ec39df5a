package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue

public object JasperLiveScheduleLabelStrategies {
    public enum class Title(public val value: String) : JasperPickerValue {
        NAME("name"),
        TITLE("title");

        /**
         * key() returns the constant name ("NAME"), while displayName() returns the lowercase
         * config value.
         */
        override fun displayName(): String = value

        override fun key(): String = name

        public companion object {
            /**
             * Matching ignores case and compares the lowercase config string, not the enum name. A
             * null, empty or unknown value falls back to NAME, so this never fails.
             */
            public fun fromConfigValue(configValue: String?): Title =
                configValue?.let { value -> values().firstOrNull { it.value.lowercase() == value.lowercase() } }
                    ?: NAME
        }
    }

    public enum class Description(public val value: String) : JasperPickerValue {
        LONG("long"),
        SHORT("short");

        override fun displayName(): String = value

        override fun key(): String = name

        public companion object {
            /**
             * Same case-insensitive match as Title, but the fallback for null or unrecognised
             * input is SHORT.
             */
            public fun fromConfigValue(configValue: String?): Description =
                configValue?.let { value -> values().firstOrNull { it.value.lowercase() == value.lowercase() } }
                    ?: SHORT
        }
    }
}
