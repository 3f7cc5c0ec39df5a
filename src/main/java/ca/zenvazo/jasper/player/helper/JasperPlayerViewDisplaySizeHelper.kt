package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize

class JasperPlayerViewDisplaySizeHelper(
    private val platformInformation: JasperPlatformInformation,
) {
    /**
     * Branches run from largest to smallest, and both width and height must reach a threshold. For
     * example, 1280x600 fails XLARGE on height but reaches LARGE (928x522).
     */
    private fun resolveMobileDisplaySize(playerViewSize: JasperPlayerViewSize) =
        when {
            playerViewSize.width >= 1280 &&
                playerViewSize.height >= 720 -> JasperPlayerViewDisplaySize.XLARGE

            playerViewSize.width >= 928 &&
                playerViewSize.height >= 522 -> JasperPlayerViewDisplaySize.LARGE

            playerViewSize.width >= 640 &&
                playerViewSize.height >= 360 -> JasperPlayerViewDisplaySize.MEDIUM

            playerViewSize.width >= 320 &&
                playerViewSize.height >= 180 -> JasperPlayerViewDisplaySize.SMALL

            else -> JasperPlayerViewDisplaySize.MINI
        }

    /**
     * Desktop thresholds are higher than mobile ones. For example, 1920x900 misses XLARGE because
     * its height is under 1000, and lands on LARGE (1280x720).
     */
    private fun resolveDesktopDisplaySize(playerViewSize: JasperPlayerViewSize) =
        when {
            playerViewSize.width >= 1920 &&
                playerViewSize.height >= 1000 -> JasperPlayerViewDisplaySize.XLARGE

            playerViewSize.width >= 1280 &&
                playerViewSize.height >= 720 -> JasperPlayerViewDisplaySize.LARGE

            playerViewSize.width >= 853 &&
                playerViewSize.height >= 480 -> JasperPlayerViewDisplaySize.MEDIUM

            playerViewSize.width >= 640 &&
                playerViewSize.height >= 360 -> JasperPlayerViewDisplaySize.SMALL

            else -> JasperPlayerViewDisplaySize.MINI
        }

    fun getPlayerViewDisplaySize(playerViewSize: JasperPlayerViewSize) =
        when (platformInformation.platform) {
            JasperPlatform.IOS,
            JasperPlatform.ANDROID,
            -> resolveMobileDisplaySize(playerViewSize)

            // Web uses the mobile thresholds when it runs on a mobile device, and desktop
            // thresholds otherwise.
            JasperPlatform.WEB ->
                if (platformInformation.isWebOnMobile) {
                    resolveMobileDisplaySize(playerViewSize)
                } else {
                    resolveDesktopDisplaySize(playerViewSize)
                }

            // TV platforms always report LARGE, whatever the view size.
            JasperPlatform.ANDROID_TV,
            JasperPlatform.WEB_TV,
            JasperPlatform.TVOS,
            -> JasperPlayerViewDisplaySize.LARGE

            // MEDIUM is returned until the platform is known.
            JasperPlatform.UNINITIALIZED -> JasperPlayerViewDisplaySize.MEDIUM
        }
}
