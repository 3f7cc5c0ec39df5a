@file:JvmName("JasperScottyFilterKt")

package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 * Only the ULTIMATE tiers are capped, each to the BEST tier with the same audio. With support the
 * filter is returned unchanged.
 */
fun JasperScottyFilter.filterFromDeviceLimitation(deviceSupportsUltimate: Boolean): JasperScottyFilter = this.let {
    if (deviceSupportsUltimate) it
    else when (it) {
        JasperScottyFilter.ULTIMATE -> JasperScottyFilter.BEST
        JasperScottyFilter.XULTIMATE -> JasperScottyFilter.XBEST
        else -> it
    }
}

/**
 * The cap applies only to web with DASH_WIDEVINE. ULTIMATE tiers always drop to BEST, and BEST
 * tiers drop to GOOD only when the playback endpoint is used.
 */
fun JasperScottyFilter.filterFromManifestTypeLimitation(manifestType: JasperManifestType,
                                                        platform: JasperPlatform,
                                                        usePlaybackEndpoint: Boolean): JasperScottyFilter = this.let {
    if (platform.isWeb(false) && manifestType == JasperManifestType.DASH_WIDEVINE) {
        when (it) {
            JasperScottyFilter.ULTIMATE -> JasperScottyFilter.BEST
            JasperScottyFilter.XULTIMATE -> JasperScottyFilter.XBEST
            JasperScottyFilter.BEST -> if (usePlaybackEndpoint) JasperScottyFilter.GOOD else it
            JasperScottyFilter.XBEST -> if (usePlaybackEndpoint) JasperScottyFilter.XGOOD else it
            else -> it
        }
    } else it
}

/**
 * The match is exact and case-sensitive on enum names, so "xbest" returns false even though the
 * configuration parser accepts it.
 */
fun String.isSurroundSoundQualityFilter(): Boolean = this == "XDATASAVER" ||
        this == "XGOOD" || this == "XBEST" ||
        this == "XULTIMATE"

/**
 * Null and unknown values both give BEST, so a missing setting and a bad one are treated the same.
 */
fun scottyFilterFromConfigurationStreamingQuality(maxStreamingQuality: String?): JasperScottyFilter {

    return if (maxStreamingQuality == null) JasperScottyFilter.BEST
    else {
        try {
            // The value is uppercased first, so "best" and "Best" both resolve to BEST.
            JasperScottyFilter.valueOf(maxStreamingQuality.uppercase())
        } catch (e: Exception) {
            JasperLogger.instance.e("JasperScottyFilter", "Invalid value '${maxStreamingQuality}'. Defaulting to BEST. Accepted values are ${JasperScottyFilter.values().joinToString()}}")
            JasperScottyFilter.BEST
        }
    }
}
