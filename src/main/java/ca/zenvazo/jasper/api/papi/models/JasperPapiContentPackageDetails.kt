package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperPapiContentPackageDetails(
    @Serializable(with = JasperPapiContentPackageKeySerializer::class)
    val key: Key? = null,
    val value: String? = null,
) {
    private val type: Key? = key
    /**
     * Computed once at construction from key; a null or unrecognized key yields false.
     */
    val describedVideo: Boolean = type == Key.DESCRIBED_VIDEO

    enum class Key(
        val value: String
    ) {
        DESCRIBED_VIDEO("describedVideo"),
        CLOSED_CAPTIONS("closedCaptions"),
        ULTRA_HIGH_DEFINITION("ultraHighDefinition"),
        LICENSE("license"),
        UNIVERSE("universe");

        companion object {
            /**
             * Matches case-insensitively; returns null for null or unknown strings rather than
             * throwing.
             */
            fun fromTypeValue(typeValue: String?): Key? = entries.find { it.value.equals(typeValue, ignoreCase = true) }
        }
    }
}
