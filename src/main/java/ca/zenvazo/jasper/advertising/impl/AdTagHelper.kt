package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdIndexExchangeConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdMasterTagConfiguration
import ca.zenvazo.jasper.api.config.models.get
import ca.zenvazo.jasper.api.config.models.isAdZoneEnabled
import ca.zenvazo.jasper.api.config.models.mergeWith
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.dralanor.trikot.foundation.strings.normalize

import io.ktor.http.encodeURLParameter
import io.ktor.http.formUrlEncode

import kotlinx.serialization.json.Json

internal object AdTagHelper {
    private val json = Json { isLenient = true }

    // Ad Server Custom Parameters
    fun getDefaultCustomParameters(
        adUnitConfiguration: JasperBrandAdvertisingAdUnitConfiguration?,
        contentMetadata: JasperContentMetadata
    ): List<Pair<String, String>>? {
        val revShare = AdTagCustomParametersHelper.getRevShare(
            revShare = adUnitConfiguration?.default?.attributes?.revShare,
            contentMetadata = contentMetadata
        )
        return adUnitConfiguration?.default?.let {
            AdTagCustomParametersHelper.getCustomParameters(it, contentMetadata, revShare)
        }
    }

    // URL Params
    fun buildIndexExchangeTagUrl(
        adUnit: String,
        platform: JasperPlatform,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        videoAdConfiguration: JasperBrandAdvertisingVideoAdConfiguration?,
        uiLanguage: JasperLanguage,
        jasperVersionName: String,
        url: String? = null
    ): String {
        val tagParams = buildIndexExchangeParams(
            adUnit = adUnit,
            platform = platform,
            dataPrivacy = dataPrivacy,
            correlatorIdentifier = correlatorIdentifier,
            hierarchyCustomParameters = hierarchyCustomParameters,
            contentPackageId = contentPackageId,
            indexExchangeConfiguration = videoAdConfiguration?.indexExchange,
            uiLanguage = uiLanguage,
            jasperVersionName = jasperVersionName
        )

        val indexExchangeParams = videoAdConfiguration?.indexExchange?.let { config ->
            // Build effective ix_ca common attributes from optimized durations + common attributes
            val effectiveCommonAttributes = if (config.indexOptimizedPodEnabled == true) {
                config.commonAttributes.mergeWith(
                    JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes(
                        durations = config.commonAttributesOptimizedDurations
                    )
                )
            } else {
                config.commonAttributes
            }

            // Configured url takes priority over the caller's url; the same encoded value is sent
            // both as url and ix_u, and also stands in for description_url when none is
            // configured.
            val encodedUrl = config.url?.let { it.encodeURLParameter() } ?: url?.let { it.encodeURLParameter() }
            val descriptionUrl = config.descriptionUrl?.let { it.encodeURLParameter() } ?: encodedUrl
            listOfNotNull(
                config.indexSiteId?.let { "ix_s=$it" },
                "ix_vt=https://pubads.g.doubleclick.net/gampad/ads",
                effectiveCommonAttributes?.let { "ix_ca=${json.encodeToString(JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes.serializer(), it).encodeURLParameter()}" },
                config.implementation?.let { "impl=$it" },
                encodedUrl?.let { "url=$it" },
                encodedUrl?.let { "ix_u=$it" },
                descriptionUrl?.let { "description_url=$it" }
            )
        } ?: emptyList()

        // Index Exchange parameters follow the common tag parameters, so the common ones come
        // first in the query string.
        val paramsList = tagParams + indexExchangeParams

        val adParams = paramsList.joinToString(separator = "&")
        // Only the Index Exchange path allows a configured ad server; the master tag always uses
        // the fixed endpoint.
        val adServerUrl = videoAdConfiguration?.indexExchange?.adServerUrl
            ?: "https://pubads.g.doubleclick.net/gampad/ads"
        return "$adServerUrl?$adParams"
    }

    fun buildMasterTagUrl(
        adUnit: String,
        platform: JasperPlatform,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        videoAdConfiguration: JasperBrandAdvertisingVideoAdConfiguration?,
        uiLanguage: JasperLanguage,
        jasperVersionName: String,
        url: String? = null
    ): String {
        val tagParams = buildMasterTagParams(
            adUnit = adUnit,
            platform = platform,
            dataPrivacy = dataPrivacy,
            correlatorIdentifier = correlatorIdentifier,
            hierarchyCustomParameters = hierarchyCustomParameters,
            contentPackageId = contentPackageId,
            masterTagConfiguration = videoAdConfiguration?.masterTag,
            uiLanguage = uiLanguage,
            jasperVersionName = jasperVersionName,
            url = url
        )
        return "https://pubads.g.doubleclick.net/gampad/ads?${tagParams.joinToString(separator = "&")}"
    }

    private fun buildIndexExchangeParams(
        adUnit: String,
        platform: JasperPlatform,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        indexExchangeConfiguration: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration?,
        uiLanguage: JasperLanguage,
        jasperVersionName: String
    ): List<String> {
        val customParamsEncoded = encodeCustomParameters(hierarchyCustomParameters, jasperVersionName)
        return listOfNotNull(
            "iu=$adUnit",
            "hl=${uiLanguage.code}",
            "cmsid=${cmsId(indexExchangeConfiguration?.cmsId)}",
            "correlator=$correlatorIdentifier",
            "sz=${indexExchangeConfiguration?.size?.get(uiLanguage) ?: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration.INDEX_EXCHANGE_SIZE_CONFIGURATION_DEFAULT[JasperLanguage.EN]}",
            "vid=$contentPackageId",
            "gdfp_req=${gdfpReq(indexExchangeConfiguration?.isOnAdManagerSchema)}",
            "output=${adOutput(indexExchangeConfiguration?.adOutputFormat)}",
            "unviewed_position_start=${unviewedPositionStart(indexExchangeConfiguration?.hasDelayedImpressions)}",
            creativeProfile(platform)?.let { "pp=$it" },
            indexExchangeConfiguration?.companionSizes?.let { "ciu_szs=$it" },
            customParamsEncoded?.let { "cust_params=$it" },
            "env=vp",
            "ad_rule=1",
            "wta=${whyThisAd(indexExchangeConfiguration?.whyThisAd)}",
            QueryParameterKey.NO_PERSONAL_ADS.toKeyValue(value = dataPrivacy),
            QueryParameterKey.DEVICE_ID.toKeyValueOrNull(indexExchangeConfiguration?.deviceId),
            QueryParameterKey.TYPE.toKeyValueOrNull(indexExchangeConfiguration?.deviceType),
            QueryParameterKey.LIMIT_AD_TRACKING.toKeyValueOrNull(indexExchangeConfiguration?.limitAdTracking)
        )
    }

    private fun buildMasterTagParams(
        adUnit: String,
        platform: JasperPlatform,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        masterTagConfiguration: JasperBrandAdvertisingVideoAdMasterTagConfiguration?,
        uiLanguage: JasperLanguage,
        jasperVersionName: String,
        url: String?
    ): List<String> {
        val customParamsEncoded = encodeCustomParameters(hierarchyCustomParameters, jasperVersionName)
        val urlEncoded = masterTagConfiguration?.url?.let { it.encodeURLParameter() }
            ?: url?.let { it.encodeURLParameter() }
        val descriptionUrlEncoded = masterTagConfiguration?.descriptionUrl?.let { it.encodeURLParameter() }
            ?: urlEncoded
        return listOfNotNull(
            "iu=$adUnit",
            "hl=${uiLanguage.code}",
            "cmsid=${cmsId(masterTagConfiguration?.cmsId)}",
            "correlator=$correlatorIdentifier",
            "sz=${masterTagConfiguration?.size?.get(uiLanguage) ?: JasperBrandAdvertisingVideoAdMasterTagConfiguration.MASTER_TAG_SIZE_CONFIGURATION_DEFAULT[JasperLanguage.EN]}",
            "vid=$contentPackageId",
            "gdfp_req=${gdfpReq(masterTagConfiguration?.isOnAdManagerSchema)}",
            "output=${adOutput(masterTagConfiguration?.adOutputFormat)}",
            "unviewed_position_start=${unviewedPositionStart(masterTagConfiguration?.hasDelayedImpressions)}",
            creativeProfile(platform)?.let { "pp=$it" },
            masterTagConfiguration?.companionSizes?.let { "ciu_szs=$it" },
            customParamsEncoded?.let { "cust_params=$it" },
            "env=vp",
            "ad_rule=1",
            "wta=${whyThisAd(masterTagConfiguration?.whyThisAd)}",
            urlEncoded?.let { "url=$it" },
            descriptionUrlEncoded?.let { "description_url=$it" },
            QueryParameterKey.NO_PERSONAL_ADS.toKeyValue(value = dataPrivacy),
            QueryParameterKey.DEVICE_ID.toKeyValueOrNull(masterTagConfiguration?.deviceId),
            QueryParameterKey.TYPE.toKeyValueOrNull(masterTagConfiguration?.deviceType),
            QueryParameterKey.LIMIT_AD_TRACKING.toKeyValueOrNull(masterTagConfiguration?.limitAdTracking)
        )
    }

    private fun encodeCustomParameters(
        adsHierarchyCustomParams: List<Pair<String, String>>?,
        jasperVersionName: String
    ): String? {
        // The version pair goes last, after all hierarchy parameters, so it is present even when
        // the hierarchy list is null.
        val customParams = adsHierarchyCustomParams.orEmpty() + ("jasper" to jasperVersionName)
        // formUrlEncode encodes each key and value and joins pairs with "=" and "&"; those
        // separators, plus commas, are escaped again so the whole list stays a single cust_params
        // value in the outer query. The list is never empty because the jasper pair is always
        // appended, so the takeIf never yields null here.
        return customParams.formUrlEncode().takeIf { it.isNotEmpty() }?.escapeParameterValue()
    }

    fun cmsId(cmsId: String?): String =
        cmsId ?: "2119"

    fun adOutput(adOutputFormat: String?): String =
        adOutputFormat ?: "xml_vast3"

    /**
     * A null setting means 1; false is sent as 0.
     */
    fun gdfpReq(isOnAdManagerSchema: Boolean?): Int =
        isOnAdManagerSchema?.toInt() ?: 1

    fun unviewedPositionStart(hasDelayedImpressions: Boolean?): Int =
        hasDelayedImpressions?.toInt() ?: 1

    fun creativeProfile(
        platform: JasperPlatform,
    ): String? = "app_profile".takeIf {
        // Any platform that is not web gets the app profile; web platforms send no pp parameter.
        !platform.isWeb(false)
    }

    fun whyThisAd(whyThisAd: Boolean?): Int = whyThisAd?.toInt() ?: 1

    fun size(uiLanguage: JasperLanguage): String =
        when (uiLanguage) {
            JasperLanguage.EN -> "1x1"
            JasperLanguage.FR -> "9x10"
        }

    /**
     * Percent signs are left alone because formUrlEncode already encoded them in keys and values.
     */
    private fun String.escapeParameterValue() = this.replace("=", "%3D").replace("&", "%26").replace(",", "%2C")

    private fun Boolean.toInt() = if (this) 1 else 0

    fun buildAdUnit(
        adUnitConfiguration: JasperBrandAdvertisingAdUnitConfiguration?,
        platformInformation: JasperPlatformInformation,
        contentMetadata: JasperContentMetadata,
        adZoneOverride: JasperAdZoneConfiguration? = null
    ): String {
        val baseAdUnit = when (platformInformation.platform) {
            JasperPlatform.WEB, JasperPlatform.WEB_TV -> {
                val computedAdUnitForWeb = getComputedAdUnit(
                    adUnitConfiguration?.default?.adUnitForVOD,
                    adUnitConfiguration?.default?.adUnitForLive,
                    contentMetadata.isLive
                )
                // Web platforms only look at the generic VOD/live units, with an empty base unit
                // if neither is set.
                computedAdUnitForWeb?.let { "/$it" } ?: ""
            }
            else -> {
                val computedAdUnitForTablet = if (platformInformation.type == JasperPlatformType.TABLET) {
                    getComputedAdUnit(
                        adUnitConfiguration?.default?.adUnitTabletForVOD,
                        adUnitConfiguration?.default?.adUnitTabletForLive,
                        contentMetadata.isLive
                    )
                } else {
                    getComputedAdUnit(
                        adUnitConfiguration?.default?.adUnitPhoneForVOD,
                        adUnitConfiguration?.default?.adUnitPhoneForLive,
                        contentMetadata.isLive
                    )
                }

                // When the device-specific unit is missing, the generic default unit is tried
                // before falling back to an empty string.
                computedAdUnitForTablet?.let { "/$it" }
                    // Fallback on the default tag
                    ?: getComputedAdUnit(
                        adUnitConfiguration?.default?.adUnitForVOD,
                        adUnitConfiguration?.default?.adUnitForLive,
                        contentMetadata.isLive
                    )?.let { "/$it" }
                        // Fallback on empty string
                        ?: ""
            }
        }
        // Rev share overrides everything
        if (contentMetadata.revShare?.revShareCode != null) {
            // Rev share replaces the zone or keyword suffix entirely, and the result is rebuilt
            // from the base unit's text rather than appended to it, so a multi-segment base unit
            // is collapsed into its first segment.
            return "/${buildRevShareAdUnit(contentMetadata, baseAdUnit)}"
        }
        val effectiveAdZone = adZoneOverride ?: adUnitConfiguration?.default?.adZone
        return resolveZoneAdUnit(baseAdUnit, effectiveAdZone, contentMetadata)
    }

    fun buildDisplayAdUnit(baseAdUnit: String?, contentMetadata: JasperContentMetadata): String? {
        if (contentMetadata.revShare?.revShareCode != null) {
            // The elvis branch never runs, since buildRevShareAdUnit returns a non-null string.
            return buildRevShareAdUnit(contentMetadata, baseAdUnit) ?: baseAdUnit
        }
        return baseAdUnit
    }

    private fun buildRevShareAdUnit(
        contentMetadata: JasperContentMetadata,
        baseAdUnit: String?
    ): String {
        // The leading and any inner slashes are stripped so the code becomes one path segment;
        // with no base unit the fixed id is used instead.
        val ligniqId = baseAdUnit?.replace("/", "") ?: "5479"
        val revShareCode = contentMetadata.revShare?.revShareCode ?: ""
        val exclusivity = if (contentMetadata.revShare?.isExclusive == true) "Y" else "N"
        // Only the first genre is kept; the list is expected to be separated by a comma and a
        // space, so a bare comma does not split.
        val contentGenre = contentMetadata.genres?.split(", ")?.firstOrNull()
        val contentTitle =
            contentMetadata.mainTitle?.let(AdTagCustomParametersHelper::getFormattedTitle)
                ?.takeIf { it.isNotEmpty() }
        val mediaType =
            contentMetadata.mediaType?.getCapiStringValue()?.takeIf { it.isNotEmpty() }
        // Null genre, title or media type are dropped rather than leaving empty segments; the rev
        // share code may still be empty, giving a doubled slash. Example: base "/123", code "AB",
        // exclusive, genre "Drama", no title or type gives "123/AB/Y/Drama".
        return listOfNotNull(
            ligniqId,
            revShareCode,
            exclusivity,
            contentGenre,
            contentTitle,
            mediaType
        ).joinToString(separator = "/")
    }

    /**
     * Live content uses the live unit only when it is set; otherwise it falls back to the VOD
     * unit, which may also be null.
     */
    fun getComputedAdUnit(vodAdUnit: String?, liveAdUnit: String?, isLive: Boolean): String? =
        if (isLive && liveAdUnit != null) liveAdUnit else vodAdUnit

    private fun resolveZoneAdUnit(
        baseAdUnit: String,
        adZone: JasperAdZoneConfiguration?,
        contentMetadata: JasperContentMetadata
    ): String = if (adZone.isAdZoneEnabled()) {
        val categories = adZone?.adCategories
        // Configured categories are appended verbatim, so they must carry their own leading slash;
        // keyword targeting is used only when no categories are set.
        if (categories != null) {
            baseAdUnit + categories
        } else {
            appendKeywordTarget(baseAdUnit, contentMetadata)
        }
    } else {
        baseAdUnit
    }

    private fun appendKeywordTarget(baseAdUnit: String, contentMetadata: JasperContentMetadata): String {
        // Without keywords the base unit is returned unchanged, with no trailing slash.
        val firstKeyword = contentMetadata.keywords?.firstOrNull()
            ?: return baseAdUnit
        return baseAdUnit + "/" + normalizeKeyword(firstKeyword)
    }

    /**
     * Example: "Rock & Roll!" becomes "rock__roll", since punctuation other than underscore is
     * removed before spaces become underscores.
     */
    private fun normalizeKeyword(keywordName: String): String =
        keywordName.normalize().lowercase()
            .replace("(?!_)\\p{P}".toRegex(), "")
            .trim()
            .replace(" ", "_")
}
