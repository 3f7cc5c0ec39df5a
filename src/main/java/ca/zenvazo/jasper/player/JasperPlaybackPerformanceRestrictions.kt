package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.getDevicesOrDefault
import ca.zenvazo.jasper.api.config.models.getEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getMaximumBitrateInKbpsOrDefault
import ca.zenvazo.jasper.api.config.models.JasperBrandPerformanceRestrictionsBitrate
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerPerformanceRestrictionsConfiguration
import ca.zenvazo.jasper.extension.contains

/**
 * Bitrate cap for the current playback. maximumBitrateInKbps only matters when
 * restrictedByMaximumBitrate is true.
 */
data class JasperPlaybackPerformanceRestrictions(
    val restrictedByMaximumBitrate: Boolean,
    val maximumBitrateInKbps: Int,
) {
    companion object {
        /**
         * No restriction. The zero bitrate is ignored because the flag is false.
         */
        val DEFAULT = JasperPlaybackPerformanceRestrictions(false, 0)

        /**
         * Picks the live or VOD section by isLive. Missing configuration falls back to the default
         * bitrate settings, so a null configuration never throws.
         */
        fun buildDataRestrictions(
            isLive: Boolean,
            platformModel: String?,
            configuration: JasperBrandPlayerPerformanceRestrictionsConfiguration?,
        ): JasperPlaybackPerformanceRestrictions {
            val liveBitrate = configuration?.live?.bitrate ?: JasperBrandPerformanceRestrictionsBitrate.DEFAULT
            val vodBitrate = configuration?.vod?.bitrate ?: JasperBrandPerformanceRestrictionsBitrate.DEFAULT
            return JasperPlaybackPerformanceRestrictions(
                restrictedByMaximumBitrate =
                    if (isLive) {
                        // Restriction applies only when enabled and the device model is listed,
                        // matched case-insensitively. A null platformModel is passed through to
                        // contains.
                        liveBitrate.getEnabledOrDefault() &&
                            liveBitrate.getDevicesOrDefault().contains(platformModel, ignoreCase = true)
                    } else {
                        vodBitrate.getEnabledOrDefault() &&
                            vodBitrate.getDevicesOrDefault().contains(platformModel, ignoreCase = true)
                    },
                maximumBitrateInKbps =
                    if (isLive) {
                        // The maximum is copied even when not restricted, so read the flag first.
                        liveBitrate.getMaximumBitrateInKbpsOrDefault()
                    } else {
                        vodBitrate.getMaximumBitrateInKbpsOrDefault()
                    },
            )
        }
    }
}
