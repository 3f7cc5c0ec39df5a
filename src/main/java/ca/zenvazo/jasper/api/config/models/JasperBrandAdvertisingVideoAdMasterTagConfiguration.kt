package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a payload that omits any key still deserializes;
 * callers must treat null as "not configured".
 */
@Serializable
public data class JasperBrandAdvertisingVideoAdMasterTagConfiguration(
    val cmsId: String? = null,
    val size: JasperLanguageSpecificConfiguration? = null,
    val companionSizes: String? = null,
    val isOnAdManagerSchema: Boolean? = null,
    val adOutputFormat: String? = null,
    val hasDelayedImpressions: Boolean? = null,
    val whyThisAd: Boolean? = null,
    val deviceType: String? = null,
    val deviceId: String? = null,
    val limitAdTracking: Boolean? = null,
    val url: String? = null,
    val descriptionUrl: String? = null
) {
    public companion object {
        /**
         * Single shared instance built once per class load; the getter hands out this same object
         * on every access.
         */
        private val masterTagSizeConfigurationDefault = JasperLanguageSpecificConfiguration(
            "1x1"
        )

        internal val MASTER_TAG_SIZE_CONFIGURATION_DEFAULT: JasperLanguageSpecificConfiguration
            get() = masterTagSizeConfigurationDefault
    }
}
