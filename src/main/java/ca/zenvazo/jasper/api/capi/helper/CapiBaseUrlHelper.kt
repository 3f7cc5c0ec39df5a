package ca.zenvazo.jasper.api.capi.helper

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS

fun getJasperCapiBaseUrl(
    baseUrl: String,
    platformInformation: JasperPlatformInformation,
    destination: String
): String {
    val platformPart = getPlatformPart(platformInformation)
    return "$baseUrl/destinations/$destination/platforms/$platformPart"
}

private fun getPlatformPart(platformInformation: JasperPlatformInformation): String {
    // An unmatched platform yields an empty segment, producing a URL ending in "platforms/".
    return when (platformInformation.platform) {
        JasperPlatform.WEB -> "desktop"
        JasperPlatform.IOS -> getIOSPlatformPart(platformInformation)
        JasperPlatform.ANDROID -> "android"
        JasperPlatform.ANDROID_TV -> getAndroidTVPlatformPart(platformInformation)
        JasperPlatform.TVOS -> "tvos"
        JasperPlatform.WEB_TV -> getWebTVPlatformPart(platformInformation)
        else -> ""
    }
}

/**
 * Every iOS type other than TABLET, including unknown ones, falls back to "iPhone"; note the
 * mixed-case values.
 */
private fun getIOSPlatformPart(platformInformation: JasperPlatformInformation): String =
    when (platformInformation.type) {
        JasperPlatformType.TABLET -> "iPad"
        else -> "iPhone"
    }

/**
 * Only FIRE is singled out; any other or absent Android TV OS maps to "androidtv".
 */
private fun getAndroidTVPlatformPart(platformInformation: JasperPlatformInformation): String =
    when (platformInformation.androidTvOS) {
        JasperPlatformAndroidTvOS.FIRE -> "firetv"
        else -> "androidtv"
    }

/**
 * Unrecognized web TV operating systems fall back to "desktop", the same value as plain WEB.
 */
private fun getWebTVPlatformPart(platformInformation: JasperPlatformInformation): String =
    when (platformInformation.webTvOS) {
        JasperPlatformWebTvOS.WEBOS -> "lgtv"
        JasperPlatformWebTvOS.TIZEN -> "samsungtv"
        JasperPlatformWebTvOS.VIDAA -> "hisense"
        JasperPlatformWebTvOS.PS4 -> "sony_ps4"
        JasperPlatformWebTvOS.PS5 -> "sony_ps5"
        JasperPlatformWebTvOS.XBOX_ONE -> "xboxone"
        else -> "desktop"
    }
