package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key in the serialized config decodes
 * without error and readers must fall back to their own defaults.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdConfiguration(
    val enabledForVOD: Boolean? = null,
    val enabledForLive: Boolean? = null,
    val adMode: String? = null,
    val volumePercentage: Int? = null,
    val masterTag: JasperBrandAdvertisingVideoAdMasterTagConfiguration? = null,
    val indexExchange: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration? = null,
    @Deprecated("Use renderingSettings instead.")
    val mediaLoadTimeoutMs: Int? = null,
    @Deprecated("SSAI is not functional anymore. This configuration will be removed in a future version.")
    val ssai: JasperBrandVideoAdSSAIConfiguration? = null,
    val adTagOverride: String? = null,
    val exclusionRules: JasperBrandAdvertisingVideoAdExclusionRulesConfiguration? = null,
    val dlar: JasperBrandAdvertisingVideoAdDLARConfiguration? = null,
    val renderingSettings: JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration? = null,
) {
    /**
     * DEFAULT has every field null, not the defaults below.
     */
    companion object {
        // Shared instance with every field left unset
        val DEFAULT: JasperBrandAdvertisingVideoAdConfiguration = JasperBrandAdvertisingVideoAdConfiguration()

        /**
         * Fallbacks for the nullable enabled flags: ads stay off for VOD and live unless the
         * configuration explicitly enables them.
         */
        const val VIDEO_AD_ENABLED_FOR_VOD_DEFAULT = false
        const val VIDEO_AD_ENABLED_FOR_LIVE_DEFAULT = false
    }
}
