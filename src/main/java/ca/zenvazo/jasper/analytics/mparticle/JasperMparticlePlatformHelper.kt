package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS

/**
 * Maps platform information to the string id reported with mParticle events.
 */
object JasperMparticlePlatformHelper {
    fun getPlatformIdFromPlatformType(
        platformInformation: JasperPlatformInformation
    ): String = when(platformInformation.platform) {
        JasperPlatform.ANDROID -> MParticlePlatform.ANDROID
        JasperPlatform.ANDROID_TV -> when(platformInformation.androidTvOS) {
            JasperPlatformAndroidTvOS.ANDROID -> MParticlePlatform.ANDROID_TV
            JasperPlatformAndroidTvOS.BELL_STREAMER -> MParticlePlatform.ANDROID_TV
            JasperPlatformAndroidTvOS.FIBE_TV_BOX -> MParticlePlatform.ANDROID_TV
            JasperPlatformAndroidTvOS.GOOGLE -> MParticlePlatform.ANDROID_TV
            JasperPlatformAndroidTvOS.FIRE -> MParticlePlatform.FIRE_TV
            JasperPlatformAndroidTvOS.UNSET -> MParticlePlatform.ANDROID_TV_UNSET
        }

        JasperPlatform.IOS -> MParticlePlatform.IOS
        JasperPlatform.TVOS -> MParticlePlatform.TVOS
        JasperPlatform.WEB -> MParticlePlatform.WEB
        JasperPlatform.WEB_TV -> when(platformInformation.webTvOS) {
            JasperPlatformWebTvOS.VIDAA -> MParticlePlatform.VIDAA
            JasperPlatformWebTvOS.TIZEN -> MParticlePlatform.TIZEN
            JasperPlatformWebTvOS.WEBOS -> MParticlePlatform.WEBOS
            JasperPlatformWebTvOS.PS4 -> MParticlePlatform.PS4
            JasperPlatformWebTvOS.PS5 -> MParticlePlatform.PS5
            JasperPlatformWebTvOS.XBOX_ONE -> MParticlePlatform.XBOX_ONE
            JasperPlatformWebTvOS.UNSET -> MParticlePlatform.WEB_TV_UNSET
        }
        else -> MParticlePlatform.UNKNOWN
    }.value
}
