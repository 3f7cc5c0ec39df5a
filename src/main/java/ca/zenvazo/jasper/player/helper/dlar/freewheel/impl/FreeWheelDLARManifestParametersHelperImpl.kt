package ca.zenvazo.jasper.player.helper.dlar.freewheel.impl

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdDLARConfiguration
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.JasperPlatformWebBrowser
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS
import ca.zenvazo.jasper.player.helper.dlar.freewheel.FreeWheelDLARManifestParametersHelper
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import io.ktor.http.encodeURLParameter

/**
 * A helper that builds the correct query parameters object based on brand config data.
 *
 * @see [FreeWheelDLARManifestParametersHelper]
 *
 */
class FreeWheelDLARManifestParametersHelperImpl:
    FreeWheelDLARManifestParametersHelper {

    /**
     * Resolve the per-brand CSID destination key from the DLAR configuration or, if not
     * present there, from the [JasperBrand] itself. Some brands (CP24, BNN, CTV News)
     * override the generic destination string.
     *
     * @param brand The [JasperBrand] for the current stream.
     * @param destination The destination `String` for the current stream.
     * @param dlarConfiguration The [JasperBrandAdvertisingVideoAdDLARConfiguration] (may be null).
     *
     * @return The CSID destination segment as a `String`.
     */
    private fun resolveCsidDestination(
        brand: JasperBrand,
        destination: String,
        dlarConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
    ): String {
        // An empty override counts as missing, so a blank configuration value falls back to the
        // brand mapping rather than producing an empty segment.
        val override = dlarConfiguration?.csidDestination?.takeIf { it.isNotEmpty() }
        if (override != null) return override

        return when (brand) {
            JasperBrand.CP24 -> "cp24"
            JasperBrand.BNN -> "bnn"
            JasperBrand.CTV_NEWS -> "ctvnewschannel"
            else -> destination.replace("_", "")
        }
    }

    /**
     * Builds the CSID (Content Source ID) for DLAR based on brand, content metadata,
     * platform information, and optional DLAR configuration overrides.
     *
     * The DLAR config `csid` field still takes full precedence over everything in [buildCsid].
     *
     * @param contentMetadata The [JasperContentMetadata] describing the current stream.
     * @param brand The [JasperBrand] for the current stream.
     * @param destination The destination `String` for the current stream.
     * @param platformInformation The [JasperPlatformInformation] detailing the player platform.
     * @param dlarConfiguration The [JasperBrandAdvertisingVideoAdDLARConfiguration] for this stream (may be null).
     *
     * @return The constructed CSID `String`.
     */
    private fun buildCsid(
        contentMetadata: JasperContentMetadata,
        brand: JasperBrand,
        destination: String,
        platformInformation: JasperPlatformInformation,
        dlarConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
    ): String {
        // listOfNotNull drops a null platform tag and the non-live marker, so segments never leave
        // an empty slot between separators. Example: CTV_HUB, destination "ctv_hub", iOS phone,
        // live stream gives "ctv_ctvhub_app_mobile_iphone_live"; the same as VOD on an
        // unrecognised web TV gives "ctv_ctvhub".
        return listOfNotNull(
            resolveCsidBrand(brand, dlarConfiguration),
            resolveCsidDestination(brand, destination, dlarConfiguration),
            resolvePlatformTag(platformInformation),
            if (contentMetadata.isLive) "live" else null,
        )
            .joinToString(separator = "_")
            .lowercase()
    }

    /**
     * Resolve the per-brand CSID brand key from the DLAR configuration or, if not
     * present there, from the [JasperBrand] itself.
     *
     * @param brand The [JasperBrand] for the current stream.
     * @param dlarConfiguration The [JasperBrandAdvertisingVideoAdDLARConfiguration] (may be null).
     *
     * @return The CSID brand segment as a `String`.
     */
    private fun resolveCsidBrand(
        brand: JasperBrand,
        dlarConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
    ): String {
        // An empty override counts as missing, so a blank configuration value falls back to the
        // brand mapping below.
        val override = dlarConfiguration?.csidBrand?.takeIf { it.isNotEmpty() }
        if (override != null) return override

        // This when is exhaustive over JasperBrand with no else branch, so adding a brand value
        // stops compilation until it is given a csid brand key here.
        return when (brand) {
            JasperBrand.BELL_MEDIA -> "zenvazo"
            JasperBrand.NOOVO -> "noovo"
            JasperBrand.NOOVO_MOI -> "noovomoi"
            JasperBrand.NOOVO_INFO -> "noovoinfo"
            JasperBrand.CTV_HUB -> "ctv"
            JasperBrand.CTV_NEWS -> "ctvnews"
            JasperBrand.CP24 -> "cp24"
            JasperBrand.BNN -> "bnnbloomberg"
            JasperBrand.ACCUWEATHER -> "accuweather"
            JasperBrand.LIFESTYLE -> "lifestyle"
            JasperBrand.CRAVE -> "crave"
            JasperBrand.TSN -> "tsn"
            JasperBrand.RDS -> "rds"
            JasperBrand.BELL_MEDIA_DISTRIBUTION -> "bellmediadistribution"
        }
    }

    /**
     * Derives the CSID-shaped platform tag (e.g. "app_mobile_iphone") for this player platform.
     *
     * @param platformInformation The [JasperPlatformInformation] detailing the player platform.
     *
     * @return The platform tag `String`, or `null` if no valid tag applies.
     */
    private fun resolvePlatformTag(
        platformInformation: JasperPlatformInformation,
    ): String? {
        return when (platformInformation.platform) {
            JasperPlatform.IOS -> when (platformInformation.type) {
                JasperPlatformType.TABLET -> "app_mobile_ipad"
                else -> "app_mobile_iphone"
            }
            JasperPlatform.ANDROID -> when (platformInformation.type) {
                JasperPlatformType.TABLET -> "app_mobile_androidtablet"
                else -> "app_mobile_androidphone"
            }
            JasperPlatform.ANDROID_TV -> when (platformInformation.androidTvOS) {
                JasperPlatformAndroidTvOS.FIRE -> "app_cotv_firetv"
                JasperPlatformAndroidTvOS.BELL_STREAMER -> "app_cotv_bellstreamer"
                else -> "app_cotv_androidtv"
            }
            JasperPlatform.TVOS -> "app_cotv_appletv"
            // Web on mobile with an unrecognised mobile OS yields null and the platform segment is
            // left out of the csid, while non-mobile web always yields "web_desktop".
            JasperPlatform.WEB -> if (platformInformation.isWebOnMobile) {
                when (platformInformation.webMobileOS) {
                    JasperPlatformWebMobileOS.IOS -> when (platformInformation.type) {
                        JasperPlatformType.TABLET -> "web_mobile_ipad"
                        else -> "web_mobile_iphone"
                    }
                    JasperPlatformWebMobileOS.ANDROID -> when (platformInformation.type) {
                        JasperPlatformType.TABLET -> "web_mobile_androidtablet"
                        else -> "web_mobile_androidphone"
                    }
                    else -> null
                }
            } else {
                "web_desktop"
            }
            // Unlisted web TV systems yield null, so their csid has no platform segment.
            JasperPlatform.WEB_TV -> when (platformInformation.webTvOS) {
                JasperPlatformWebTvOS.TIZEN -> "app_cotv_samsungtv"
                JasperPlatformWebTvOS.WEBOS -> "app_cotv_lgtv"
                JasperPlatformWebTvOS.PS4, JasperPlatformWebTvOS.PS5 -> "app_cotv_playstation"
                JasperPlatformWebTvOS.XBOX_ONE -> "app_cotv_xbox"
                else -> null
            }
            JasperPlatform.UNINITIALIZED -> null
        }
    }

    /**
     * URL-encodes the Welredor cohort list as a comma-separated string.
     *
     * @param cohorts The list of Welredor cohort strings (may be null).
     *
     * @return The url-encoded comma-separated string, or `null` if empty/null.
     */
    private fun encodeWelredorCohorts(cohorts: List<String>?): String? {
        // An empty or null list yields null rather than an empty string. The list is joined before
        // encoding, so the commas are percent-encoded too: ["a","b"] becomes "a%2Cb".
        return cohorts?.takeIf { it.isNotEmpty() }
            ?.joinToString(",")
            ?.encodeURLParameter()
    }

    /**
     * Resolves the profile based on the current player environment and platform. The profile is a combination of
     * the app environment and a platform code along with a `525803:` ID prefix.
     *
     * @param platformInformation The [JasperPlatformInformation] to help define the correct profile string.
     * @param brandConfigurationEnvironment The [JasperBrandConfigurationEnvironment] describing which environment
     * the player is currently configured at.
     *
     * @return a String representing the value to use for profile in the DLAR video ad request.
     */
    private fun resolvePlayerProfile(
        platformInformation: JasperPlatformInformation,
        brandConfigurationEnvironment: JasperBrandConfigurationEnvironment
    ): String {
        // Each platform has a production profile name and a test profile name.
        val (liveStringEnvironment, nonLiveEnvironment) = when (platformInformation.platform) {
            JasperPlatform.ANDROID -> Pair("zenvazo_android_linear", "zenvazo_android_linear_test")
            JasperPlatform.IOS -> Pair("zenvazo_ios_linear", "zenvazo_ios_linear_test")
            JasperPlatform.TVOS -> Pair("zenvazo_appletv_linear", "zenvazo_appletv_linear_test")
            JasperPlatform.ANDROID_TV -> when(platformInformation.androidTvOS) {
                JasperPlatformAndroidTvOS.FIRE -> Pair("zenvazo_firetv_linear", "zenvazo_firetv_linear_test")
                else -> Pair("zenvazo_androidtv_linear", "zenvazo_androidtv_linear_test")
            }
            // HLS is chosen for iOS mobile web and for desktop Safari; every other web case gets
            // the DASH profile.
            JasperPlatform.WEB -> when {
                platformInformation.isWebOnMobile -> when(platformInformation.webMobileOS) {
                    JasperPlatformWebMobileOS.IOS -> Pair("zenvazo_html5_hls_linear", "zenvazo_html5_hls_linear_test")
                    else -> Pair("zenvazo_html5_dash_linear", "zenvazo_html5_dash_linear_test")
                }
                else -> when (platformInformation.webBrowser) {
                    JasperPlatformWebBrowser.SAFARI -> Pair("zenvazo_html5_hls_linear", "zenvazo_html5_hls_linear_test")
                    else -> Pair("zenvazo_html5_dash_linear", "zenvazo_html5_dash_linear_test")
                }
            }
            // Web TV systems other than Tizen and webOS reuse the Samsung profile names.
            JasperPlatform.WEB_TV -> when(platformInformation.webTvOS) {
                JasperPlatformWebTvOS.TIZEN -> Pair("zenvazo_samsungtv_linear", "zenvazo_samsungtv_linear_test")
                JasperPlatformWebTvOS.WEBOS -> Pair("zenvazo_lgtv_linear", "zenvazo_lgtv_linear_test")
                else -> Pair("zenvazo_samsungtv_linear", "zenvazo_samsungtv_linear_test")
            }
            // simple default name if we dont have a platform that we support
            else -> Pair("Profile","Profile")
        }
        // Now choose the right prod or non-prod string based on the current environment
        val playerProfile = when (brandConfigurationEnvironment) {
           JasperBrandConfigurationEnvironment.PRODUCTION -> liveStringEnvironment
           JasperBrandConfigurationEnvironment.STAGING -> nonLiveEnvironment
        }
        // For example, ANDROID in STAGING returns "525803:zenvazo_android_linear_test".
        return "525803:$playerProfile"
    }

    /**
     * Converts a boolean flag to the string representation used in the DLAR query params.
     *
     * @return `"1"` when enabled, `"0"` otherwise.
     */
    private fun Boolean.toFlag(): String = if (this) "1" else "0"

    /**
     * Returns the query parameters object based on the info stored inside the
     * [JasperBrandAdvertisingVideoAdDLARConfiguration] along with player detailing info.
     *
     * @param brand [JasperBrand] key identifying the brand for this stream.
     * @param destination a [String] key identifying the destination for this stream.
     * @param contentMetadata The [JasperContentMetadata] describing the current stream.
     * @param dlarConfiguration The [JasperBrandAdvertisingVideoAdDLARConfiguration] used
     * to create the query parameters.
     * @param platformInformation The [JasperPlatformInformation] detailing the player platform.
     * @param playerId the player id.
     * @param randomUUID a random UUID passed along in the query parameters.
     * @param brandConfigurationEnvironment The [JasperBrandConfigurationEnvironment] describing which environment
     * the player is currently configured at.
     * @param hostApplicationAnalyticsInformation The [JasperHostApplicationAnalyticsInformation] used for smartId.
     * @param playerViewSize The [JasperPlayerViewSize] representing the size of the view width/height.
     * @param welredorCohorts List of welredor cohort strings.
     *
     * @return an instance of [DLARManifestQueryParameters], or `null` when DLAR does not apply to this stream.
     */
    override fun getParameters(
        brand: JasperBrand,
        destination: String,
        contentMetadata: JasperContentMetadata,
        dlarConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
        platformInformation: JasperPlatformInformation,
        playerId: String,
        randomUUID: String,
        brandConfigurationEnvironment: JasperBrandConfigurationEnvironment,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?,
        playerViewSize: JasperPlayerViewSize?,
        welredorCohorts: List<String>?,
    ): DLARManifestQueryParameters? {
        // DLAR applies only when the configuration exists and the flag matching the stream kind is
        // true; a null configuration or a false or missing flag yields null, so callers must treat
        // null as "no DLAR parameters", not as an error.
        val shouldApplyDLARParams =
            (dlarConfiguration?.enabledForLive == true && contentMetadata.isLive) ||
            (dlarConfiguration?.enabledForVOD == true && !contentMetadata.isLive)

        return if (shouldApplyDLARParams) {
            // A non-empty configured profile wins over the platform-derived one; an empty string
            // falls through to resolvePlayerProfile.
            val playerProfile = dlarConfiguration?.playerProfile?.takeIf { it.isNotEmpty() }
                ?: resolvePlayerProfile(platformInformation, brandConfigurationEnvironment)
            val contentId = contentMetadata.contentId
            // A null view size leaves both dimensions null; each dimension is stringified
            // independently.
            val playerWidth = playerViewSize?.width?.toString()
            val playerHeight = playerViewSize?.height?.toString()
            // deviceId and persistentUserId both fall back to the same smartId, so without
            // configuration overrides the two parameters carry the same value, and both are null
            // when no analytics information is passed.
            val deviceId = dlarConfiguration?.deviceId?.takeIf { it.isNotEmpty() }
                ?: hostApplicationAnalyticsInformation?.smartId
            // A non-empty csid from the configuration replaces the whole built value, including
            // the brand, destination, platform and live segments; an empty string is treated as
            // absent and the csid is built instead.
            val csid = dlarConfiguration?.csid?.takeIf { it.isNotEmpty() }
                ?: buildCsid(
                    contentMetadata = contentMetadata,
                    brand = brand,
                    destination = destination,
                    platformInformation = platformInformation,
                    dlarConfiguration = dlarConfiguration,
                )
            val persistentUserId = dlarConfiguration?.persistentUserID?.takeIf { it.isNotEmpty() }
                ?: hostApplicationAnalyticsInformation?.smartId
            // These stay null when there is no configuration or the flag itself is missing, so the
            // parameter can be left out rather than sent as "0".
            val limitAdTracking = dlarConfiguration?.limitAdTrackingEnabled?.toFlag()
            val continuousPlay = dlarConfiguration?.continuousPlayEnabled?.toFlag()
            val appTrackingStatus = dlarConfiguration?.appTrackingAuthorizationStatus?.toString()
            val welredor = encodeWelredorCohorts(welredorCohorts)

            // Argument order matters: sessionId takes playerId and playerId takes randomUUID, so
            // swapping the two parameters at the call site changes what the manifest request
            // reports for each field.
            DLARManifestQueryParameters(
                playerProfile = playerProfile,
                customSiteSectionId = csid,
                contentAssetId = contentId,
                pageViewRandom = playerId,
                videoPlayerRandom = randomUUID,
                persistentUserId = persistentUserId,
                limitAdTracking = limitAdTracking,
                appTrackingAuthorizationStatus = appTrackingStatus,
                continuousPlay = continuousPlay,
                playerWidth = playerWidth,
                playerHeight = playerHeight,
                deviceId = deviceId,
                welredor = welredor,
            )
        } else null
    }
}
