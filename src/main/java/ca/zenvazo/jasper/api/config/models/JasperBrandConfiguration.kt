package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandConfiguration(
    @SerialName("player")
    val playerConfiguration: JasperBrandPlayerConfiguration? = null,
    @SerialName("advertising")
    val advertisingConfiguration: JasperBrandAdvertisingConfiguration? = null,
    @SerialName("chromecast")
    val chromecastConfiguration: JasperBrandChromecastConfiguration? = null,
    @SerialName("analytics")
    val analyticsConfiguration: JasperBrandAnalyticsConfiguration? = null,
    @SerialName("api")
    val apiConfiguration: JasperBrandApiConfiguration? = null,
    @SerialName("error")
    val errorsConfiguration: JasperBrandErrorsConfiguration? = null,
) {
    /**
     * Default, NotConfigured and Unavailable are exposed through getters backed by private vals.
     * Callers therefore always get the same instances.
     */
    companion object
    {
        // Every section is built from its own constructor defaults. This differs from
        // NotConfigured, where every section is null.
        private val default = JasperBrandConfiguration(
            playerConfiguration = JasperBrandPlayerConfiguration(),
            advertisingConfiguration = JasperBrandAdvertisingConfiguration(),
            chromecastConfiguration = JasperBrandChromecastConfiguration(),
            analyticsConfiguration = JasperBrandAnalyticsConfiguration(),
            apiConfiguration = JasperBrandApiConfiguration(),
            errorsConfiguration = JasperBrandErrorsConfiguration(),
        )

        // The getter returns the same shared instance on every access. Sharing relies on the data
        // class exposing only val properties.
        val Default: JasperBrandConfiguration get() = default;

        // All sections are null, so merging this as dominant returns sections equal to the
        // receiver's.
        private val notConfigured = JasperBrandConfiguration()

        val NotConfigured: JasperBrandConfiguration get() = notConfigured;

        /**
         * Configuration in which only New Relic analytics is enabled.
         */
        private val unavailable = JasperBrandConfiguration(
            analyticsConfiguration = JasperBrandAnalyticsConfiguration(
                newRelic = JasperBrandNewRelicAnalyticsConfiguration(enabled = true),
            ),
        )

        // Only the analytics section is set, and inside it only New Relic. Every other section
        // stays null.
        val Unavailable: JasperBrandConfiguration get() = unavailable

        /**
         * Constructs a default brand configuration suitable for offline playback.
         */
        internal fun offlineFeaturesOverride(
            brandConfiguredUpNextDisplayType: String?,
        ): JasperBrandConfiguration {
            // Get the configured display type and then sanitize it.
            var upNextDisplayType = JasperUpNextDisplayType.fromConfigValue(
                brandConfiguredUpNextDisplayType
            ).takeIf {
                // Only these two values pass; any other parsed type, or a null parse, falls
                // through to the fallback below. This keeps the offline override from selecting an
                // Up Next type outside these two.
                it == JasperUpNextDisplayType.DISABLED ||
                        it == JasperUpNextDisplayType.ENABLED_WITHOUT_UI
            }
            // Default to enabled without UI if no valid configuration is found
            upNextDisplayType = upNextDisplayType ?: JasperUpNextDisplayType.ENABLED_WITHOUT_UI

            // Sections left out here, and fields not named in the sections built here, are null.
            // When this result is passed as dominant to mergeWith, those null sections leave the
            // other configuration's values in place.
            return JasperBrandConfiguration(
                playerConfiguration = JasperBrandPlayerConfiguration(
                    upNext = JasperBrandPlayerUpNextConfiguration(
                        displayType = upNextDisplayType.displayType,
                    ),
                    autoPlayStrategy = JasperAutoPlayStrategy.ALWAYS.autoPlayStrategy,
                    bookmark = JasperBrandPlayerBookmarkConfiguration(
                        enabled = false,
                    ),
                    blackout = JasperBrandPlayerBlackoutConfiguration(
                        enabled = false,
                    ),
                    airplay = JasperBrandPlayerAirplayConfiguration(
                        enabledForLive = false,
                        enabledForVOD = false,
                    ),
                ),

                advertisingConfiguration = JasperBrandAdvertisingConfiguration(
                    adUnit = JasperBrandAdvertisingAdUnitConfiguration(
                        type = JasperAdUnitType.DEFAULT.key(),
                    ),
                    bannerAd = JasperBrandAdvertisingBannerAdConfiguration(
                        enabledForLive = false,
                        enabledForVOD = false,
                    ),
                    pauseAd = JasperBrandAdvertisingPauseAdConfiguration(
                        enabledForLive = false,
                        enabledForVOD = false,
                    ),
                    videoAd = JasperBrandAdvertisingVideoAdConfiguration(
                        enabledForVOD = false,
                        enabledForLive = false,
                    ),
                ),

                chromecastConfiguration = JasperBrandChromecastConfiguration(
                    enabled = false,
                ),

                analyticsConfiguration = JasperBrandAnalyticsConfiguration(
                    braze = JasperBrandBrazeAnalyticsConfiguration(
                        enabled = false,
                    ),
                    // Offline users should not receive Comscore data so we disable it here
                    comscore = JasperBrandComscoreAnalyticsConfiguration(
                        enabled = false,
                    ),
                    mParticle = JasperMParticleAnalyticsConfiguration(
                        enabled = false,
                    ),
                    welredor = JasperBrandWelredorAnalyticsConfiguration(
                        enabled = false,
                    ),
                    // This is what remote error logging uses so this can be turned on if you need
                    // errors in the field to be known.
                    newRelic = JasperBrandNewRelicAnalyticsConfiguration(
                        enabled = false,
                    ),
                )
                // API and errors configs are left out entirely.
            )
        }
    }

    /**
     * Returns a new configuration; neither input is changed. For each section, a non-null section
     * from dominant wins. If both sides have it, the two are merged with dominant passed as the
     * argument. If dominant lacks it, this side's section is kept as is. A null on both sides
     * stays null.
     */
    fun mergeWith(
        dominant: JasperBrandConfiguration,
    ) = JasperBrandConfiguration(
        playerConfiguration = dominant.playerConfiguration?.let {
            // The elvis only applies when this side has no section, so dominant's section is used
            // whole rather than merged with defaults.
            this.playerConfiguration?.mergeWith(it) ?: it
        } ?: this.playerConfiguration,
        advertisingConfiguration = dominant.advertisingConfiguration?.let {
            this.advertisingConfiguration?.mergeWith(it) ?: it
        } ?: this.advertisingConfiguration,
        chromecastConfiguration = dominant.chromecastConfiguration?.let {
            this.chromecastConfiguration?.mergeWith(it) ?: it
        } ?: this.chromecastConfiguration,
        analyticsConfiguration = dominant.analyticsConfiguration?.let {
            this.analyticsConfiguration?.mergeWith(it) ?: it
        } ?: this.analyticsConfiguration,
        apiConfiguration = dominant.apiConfiguration?.let {
            this.apiConfiguration?.mergeWith(it) ?: it
        } ?: this.apiConfiguration,
        errorsConfiguration = dominant.errorsConfiguration?.let {
            this.errorsConfiguration?.mergeWith(it) ?: it
        } ?: this.errorsConfiguration,
    )
}
