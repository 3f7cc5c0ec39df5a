package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS

enum class JasperCastRequestSenderType(val value: String) {
    WEB("web"),
    ANDROID_MOBILE("android_mobile"),
    ANDROID_TABLET("android_tablet"),
    ANDROID_WEB("android_web"),
    /**
     * This string differs from the constant name ("ios_phone"), so never build values from enum
     * names.
     */
    IOS_MOBILE("ios_phone"),
    IOS_TABLET("ios_tablet"),
    IOS_WEB("ios_web");

    companion object {
        /**
         * Only web on mobile with a known OS gets ANDROID_WEB or IOS_WEB; any other OS falls back
         * to WEB.
         */
        private fun resolveWebType(platformInformation: JasperPlatformInformation): JasperCastRequestSenderType {
            return if (platformInformation.isWebOnMobile) {
                when (platformInformation.webMobileOS) {
                    JasperPlatformWebMobileOS.ANDROID -> ANDROID_WEB
                    JasperPlatformWebMobileOS.IOS -> IOS_WEB
                    else -> WEB
                }
            } else {
                WEB
            }
        }

        /**
         * Phones and tablets get native types only on IOS or ANDROID. Every other platform or type
         * resolves as web, so a value is always returned.
         */
        fun fromPlatformInformation(platformInformation: JasperPlatformInformation): JasperCastRequestSenderType {
            return when (platformInformation.type) {
                JasperPlatformType.TABLET -> when (platformInformation.platform) {
                    JasperPlatform.IOS -> IOS_TABLET
                    JasperPlatform.ANDROID -> ANDROID_TABLET
                    else -> resolveWebType(platformInformation)
                }
                JasperPlatformType.PHONE -> when(platformInformation.platform) {
                    JasperPlatform.IOS -> IOS_MOBILE
                    JasperPlatform.ANDROID -> ANDROID_MOBILE
                    else -> resolveWebType(platformInformation)
                }
                else -> {
                    resolveWebType(platformInformation)
                }
            }
        }
    }
}
