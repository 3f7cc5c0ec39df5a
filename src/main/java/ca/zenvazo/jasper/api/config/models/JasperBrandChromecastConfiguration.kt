package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Holds brand configuration for Chromecast.
 */
@Serializable
data class JasperBrandChromecastConfiguration(
    val enabled: Boolean? = null,
    val configPath: String? = null,
    val buttonVisibleDuringAds: Boolean? = null,
    val surroundSoundEnabled: Boolean? = null,
) {
    /**
     * Fallback values for when a field stays null after merging; every feature here defaults to
     * off, so an absent setting never enables Chromecast.
     */
    companion object {
        const val CHROMECAST_BUTTON_VISIBLE_DURING_ADS_DEFAULT = false
        const val CHROMECAST_ENABLED_DEFAULT = false
        const val CHROMECAST_SURROUND_SOUND_ENABLED_DEFAULT = false
    }
}
