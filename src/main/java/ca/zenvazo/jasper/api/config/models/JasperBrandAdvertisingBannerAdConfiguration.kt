package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Jasper brand advertising banner ad configuration.
 */
@Serializable
data class JasperBrandAdvertisingBannerAdConfiguration(

    /**
     * Overrides the ad unit used for the banner ad.
     */
    val adUnitOverride: String? = null,

    /**
     * The number of seconds until the banner ad disappears.
     */
    val dismissAfterInSeconds: Int? = null,

    /**
     * The number of seconds of playback to wait before rendering the banner ad.
     */
    val displayAfterPlaybackSeenInSeconds: Int? = null,

    /**
     * Defines if the banner ad appears for live.
     */
    val enabledForLive: Boolean? = null,

    /**
     * Defines if the banner ad appears for VOD.
     */
    val enabledForVOD: Boolean? = null,

    /**
     * Defines the height of the banner ad.
     */
    val height: Int? = null,

    /**
     * Defines the minimum width threshold of the banner ad.
     */
    val minimumWidthThreshold: Int? = null,

    /**
     * Defines the width of the banner ad.
     */
    val width: Int? = null

) {

    /**
     * Constants are kept apart from the nullable fields so a null field can fall back to them,
     * e.g. a missing width becomes 728 and a missing height becomes 90.
     */
    companion object {

        /** Default number of seconds before the banner ad is dismissed. */
        const val BANNER_AD_DISMISS_AFTER_IN_SECONDS_DEFAULT: Int = 8

        /** Default number of seconds of playback before the banner ad is displayed. */
        const val BANNER_AD_DISPLAY_AFTER_PLAYBACK_SEEN_IN_SECONDS_DEFAULT: Int = 10

        /** Default flag to enable/disable the banner ad for live. */
        const val BANNER_AD_ENABLED_FOR_LIVE_DEFAULT: Boolean = false

        /** Default flag to enable/disable the banner ad for VOD. */
        const val BANNER_AD_ENABLED_FOR_VOD_DEFAULT: Boolean = false

        /** The default height of the banner ad. */
        const val BANNER_AD_HEIGHT_DEFAULT: Int = 90

        /** The default minimum width threshold of the banner ad. */
        const val BANNER_AD_MINIMUM_WIDTH_THRESHOLD_DEFAULT: Int = 825

        /** The default width of the banner ad. */
        const val BANNER_AD_WIDTH_DEFAULT: Int = 728

        /**
         * Every field is null here, not the BANNER_AD_*_DEFAULT constants, so DEFAULT marks values
         * left unset rather than carrying the defaults; readers must fall back to the constants
         * themselves.
         */
        private val defaultInstance = JasperBrandAdvertisingBannerAdConfiguration()

        /**
         * Returns one shared instance on every access, so identity checks against DEFAULT hold;
         * the data class has only val properties, so sharing it cannot leak changes.
         */
        val DEFAULT: JasperBrandAdvertisingBannerAdConfiguration
            get() = defaultInstance
    }
}
