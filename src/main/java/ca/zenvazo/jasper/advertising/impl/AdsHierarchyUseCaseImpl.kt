package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.AdsHierarchyPlatform
import ca.zenvazo.jasper.advertising.AdsHierarchyPlatformType
import ca.zenvazo.jasper.advertising.AdsHierarchyUseCase
import ca.zenvazo.jasper.advertising.JasperAdsHierarchyParameters
import ca.zenvazo.jasper.advertising.impl.AdTagCustomParametersHelper.getCustomParameters
import ca.zenvazo.jasper.advertising.impl.AdTagCustomParametersHelper.getFormattedTitle
import ca.zenvazo.jasper.advertising.impl.AdTagCustomParametersHelper.getRevShare
import ca.zenvazo.jasper.advertising.shouldRequestAds
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.api.config.models.get
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS
import ca.zenvazo.jasper.player.models.JasperContentMetadata

/**
 * Builds the ad unit path and parameters from the hierarchy configuration, returning Invalid
 * whenever a required piece is missing.
 */
class AdsHierarchyUseCaseImpl : AdsHierarchyUseCase {
    private fun JasperPlatform.toAdsHierarchyPlatform(): AdsHierarchyPlatform = when (this) {
        JasperPlatform.WEB -> AdsHierarchyPlatform.WEB
        // Every platform not listed here, including unknown ones, is treated as mobile.
        JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV, JasperPlatform.TVOS -> AdsHierarchyPlatform.TV
        else -> AdsHierarchyPlatform.MOBILE
    }

    private fun JasperPlatformInformation.toPlatformType(adsHierarchyPlatform: AdsHierarchyPlatform): AdsHierarchyPlatformType? = when (adsHierarchyPlatform) {
        AdsHierarchyPlatform.WEB -> getWebPlatformType()
        AdsHierarchyPlatform.MOBILE -> getMobilePlatformType()
        AdsHierarchyPlatform.TV -> getTvPlatformType()
    }

    /**
     * Only Android and iOS map to a mobile type; any other platform gives null, which makes the
     * parameters Invalid.
     */
    private fun JasperPlatformInformation.getMobilePlatformType(): AdsHierarchyPlatformType? = if (this.type == JasperPlatformType.TABLET) {
        when (this.platform) {
            JasperPlatform.ANDROID -> AdsHierarchyPlatformType.ANDROID_TABLET
            JasperPlatform.IOS -> AdsHierarchyPlatformType.IPAD
            else -> null
        }
    } else {
        when (this.platform) {
            JasperPlatform.ANDROID -> AdsHierarchyPlatformType.ANDROID_PHONE
            JasperPlatform.IOS -> AdsHierarchyPlatformType.IPHONE
            else -> null
        }
    }

    private fun JasperPlatformInformation.getTvPlatformType(): AdsHierarchyPlatformType? = when (this.platform) {
        JasperPlatform.ANDROID_TV -> when (this.androidTvOS) {
            // An unset TV OS cannot be mapped, so the whole request becomes Invalid.
            JasperPlatformAndroidTvOS.UNSET -> null
            JasperPlatformAndroidTvOS.BELL_STREAMER -> AdsHierarchyPlatformType.BELL_STREAMER
            JasperPlatformAndroidTvOS.FIBE_TV_BOX -> AdsHierarchyPlatformType.FIBE_TV_BOX
            JasperPlatformAndroidTvOS.FIRE -> AdsHierarchyPlatformType.FIRE
            JasperPlatformAndroidTvOS.GOOGLE -> AdsHierarchyPlatformType.GOOGLE_TV
            JasperPlatformAndroidTvOS.ANDROID -> AdsHierarchyPlatformType.ANDROID_TV
        }
        JasperPlatform.TVOS -> AdsHierarchyPlatformType.TVOS
        JasperPlatform.WEB_TV -> when (this.webTvOS) {
            JasperPlatformWebTvOS.UNSET -> null
            JasperPlatformWebTvOS.TIZEN -> AdsHierarchyPlatformType.SAMSUNG_TV
            JasperPlatformWebTvOS.VIDAA -> AdsHierarchyPlatformType.VIDAA
            JasperPlatformWebTvOS.WEBOS -> AdsHierarchyPlatformType.LG_TV
            JasperPlatformWebTvOS.PS4 -> AdsHierarchyPlatformType.PS4
            JasperPlatformWebTvOS.PS5 -> AdsHierarchyPlatformType.PS5
            JasperPlatformWebTvOS.XBOX_ONE -> AdsHierarchyPlatformType.XBOX_ONE
        }
        else -> null
    }

    private fun JasperPlatformInformation.getWebPlatformType(): AdsHierarchyPlatformType = if (this.isWebOnMobile) {
        AdsHierarchyPlatformType.WEB_MOBILE
    } else {
        AdsHierarchyPlatformType.WEB_DESKTOP
    }

    override fun getParameters(
        uiLanguage: JasperLanguage,
        platformInformation: JasperPlatformInformation,
        hierarchyConfiguration: JasperBrandAdvertisingAdUnitHierarchyConfiguration,
        contentMetadata: JasperContentMetadata
    ): JasperAdsHierarchyParameters {
        val iu = hierarchyConfiguration.iu ?: return JasperAdsHierarchyParameters.Invalid
        val hierarchyLevel = hierarchyConfiguration.hierarchyLevel ?: return JasperAdsHierarchyParameters.Invalid
        val attributes = hierarchyConfiguration.attributes ?: return JasperAdsHierarchyParameters.Invalid
        val product = attributes.product?.get(uiLanguage) ?: return JasperAdsHierarchyParameters.Invalid
        val heroBrand = attributes.heroBrand ?: return JasperAdsHierarchyParameters.Invalid
        val platform = platformInformation.platform.toAdsHierarchyPlatform()
        // Type is derived from the grouped platform, so a TV platform never yields a web or mobile
        // type.
        val platformType = platformInformation.toPlatformType(platform) ?: return JasperAdsHierarchyParameters.Invalid

        // For example iu "123/site", product "p", hero brand "h", platform "tv" and type "tvos"
        // give "123/site/p_h_tv_tvos".
        val prefix = "$iu/${product}_${heroBrand}_${platform.value}_${platformType.value}"

        // Levels 2 and above embed the page type in the path, so it must exist; level 1 does not
        // need it.
        if (attributes.pageType == null && hierarchyLevel >= 2) {
            return JasperAdsHierarchyParameters.Invalid
        }

        // The configured media title takes priority; otherwise the content's media name is
        // formatted, giving an empty title when both are null.
        val formattedTitle = attributes.mediaTitle?.let { getFormattedTitle(it) } ?: getFormattedTitle(contentMetadata.mediaName)
        val revShare = getRevShare(attributes.revShare, contentMetadata)
        val suffix = "${revShare}_$formattedTitle"

        // Levels outside 1 to 4, including zero and negatives, are Invalid; levels 3 and 4 share
        // the same path.
        val adUnit = when (hierarchyLevel) {
            1 -> "/$prefix"
            2 -> "/$prefix/${attributes.pageType}"
            3, 4 -> "/$prefix/${attributes.pageType}/$suffix"
            else -> return JasperAdsHierarchyParameters.Invalid
        }

        // Only level 4 adds custom parameters, reusing the same rev share value placed in the
        // path.
        val dynamicParameters = when (hierarchyLevel) {
            4 -> getCustomParameters(hierarchyConfiguration, contentMetadata, revShare)
            else -> null
        }

        val shouldRequest = shouldRequestAds(contentMetadata, hierarchyConfiguration)
        return JasperAdsHierarchyParameters.Parameters(
            adUnit,
            shouldRequest,
            dynamicParameters
        )
    }
}
