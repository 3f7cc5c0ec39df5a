package ca.zenvazo.jasper.player

/**
 * Only platform is required; every other field defaults to UNSET, null or false.
 */
data class JasperPlatformInformation(
    val platform: JasperPlatform,
    val type: JasperPlatformType = JasperPlatformType.UNSET,
    val webMobileOS: JasperPlatformWebMobileOS = JasperPlatformWebMobileOS.UNSET,
    val webTvOS: JasperPlatformWebTvOS = JasperPlatformWebTvOS.UNSET,
    val webTvVersion: String? = null,
    val webBrowser: JasperPlatformWebBrowser = JasperPlatformWebBrowser.UNSET,
    val androidTvOS: JasperPlatformAndroidTvOS = JasperPlatformAndroidTvOS.UNSET,
    val model: String? = null,
    val shouldPreventUHDStream: Boolean = false
) {
    /**
     * True whenever any mobile OS is set, regardless of platform or type.
     */
    val isWebOnMobile: Boolean
        get() = (webMobileOS != JasperPlatformWebMobileOS.UNSET)
}
