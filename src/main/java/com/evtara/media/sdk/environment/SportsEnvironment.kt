package com.evtara.media.sdk.environment

import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.um.environment.UmEnvironment
import korlibs.time.minutes

interface SportsEnvironment : UmEnvironment, AcEnvironment {
    /**
     * Defaults to this same instance, so the base environment is the environment itself.
     */
    val baseEnvironment: SportsEnvironment get() = this
    val enviromentId: EnvironmentId

    val videoPlayerEnvironment: VideoPlayerEnvironment
    /**
     * Null keeps the player's own configuration host.
     */
    val jasperConfigurationBaseUrl: String?
        get() = null

    val capiBaseUrl: String
    val dapiBaseUrlFromBrand: String
    val dapiBaseUrl: String
    val webappsBaseUrl: String
    val dataCrunchBaseUrl: String
    val nextGenSportsBaseUrl: String
    val papiBaseUrl: String
    val configurationUrl: String
    val grandPoolConfigurationUrl: String
    /**
     * Null keeps the pool's own API host.
     */
    val grandPoolApiBaseUrl: String?
        get() = null
    val useLocalConfig: Boolean
    val iosAdobeAnalyticsFilenameSuffix: String
    val iapMocks: Boolean
        get() = false
    val showAds: Boolean
        get() = true
    val appDebugLogs: Boolean
    val forceLiveEvent: Boolean
    val testExtraView: Boolean
        get() = false

    val nsiBaseUrl: String
    /**
     * Assumes umBaseUrl ends with a slash, since "api/" is appended directly.
     */
    val umApiUrl get() = "${umBaseUrl}api/"

    /**
     * Gives string access to every property by key; the when has no else branch, so a new key must
     * be mapped here.
     */
    operator fun get(property: EnvironmentPropertyKey): String {
        return when (property) {
            EnvironmentPropertyKey.UM_BASE_URL -> umBaseUrl
            EnvironmentPropertyKey.BDU_URN -> bduUrn
            EnvironmentPropertyKey.BDU_RESPONSE_TARGET -> bduResponseTarget
            EnvironmentPropertyKey.CAPI_BASE_URL -> capiBaseUrl
            EnvironmentPropertyKey.DATA_CRUNCH_BASE_URL -> dataCrunchBaseUrl
            EnvironmentPropertyKey.NEXT_GEN_SPORTS_BASE_URL -> nextGenSportsBaseUrl
            EnvironmentPropertyKey.DAPI_BASE_URL -> dapiBaseUrl
            EnvironmentPropertyKey.PAPI_BASE_URL -> papiBaseUrl
            EnvironmentPropertyKey.CONFIGURATION_URL -> configurationUrl
            EnvironmentPropertyKey.GRAND_POOL_CONFIGURATION_URL -> grandPoolConfigurationUrl
            EnvironmentPropertyKey.GRAND_POOL_API_BASE_URL -> grandPoolApiBaseUrl.orEmpty()
            // Numbers and booleans are converted with toString, so callers must parse them back.
            EnvironmentPropertyKey.REFRESH_TOKEN_TIME_REMAINING_RATIO -> refreshTokenTimeRemainingRatio.toString()
            EnvironmentPropertyKey.WEBAPPS_BASE_URL -> webappsBaseUrl
            EnvironmentPropertyKey.IAP_MOCKS -> iapMocks.toString()
            EnvironmentPropertyKey.SHOW_ADS -> showAds.toString()
            EnvironmentPropertyKey.TEST_EXTRA_VIEW -> testExtraView.toString()
            EnvironmentPropertyKey.NSI_BASE_URL -> nsiBaseUrl
            // Reported in whole minutes, so the development value of one minute gives "1.0".
            EnvironmentPropertyKey.NSI_SUB_ID_EXPIRATION_IN_MINUTES -> nsiSubIdExpiration.minutes.toString()
            EnvironmentPropertyKey.APP_DEBUG_LOGS -> appDebugLogs.toString()
            EnvironmentPropertyKey.FORCE_LIVE_EVENT -> forceLiveEvent.toString()
            EnvironmentPropertyKey.JASPER_CONFIGURATION_BASE_URL -> jasperConfigurationBaseUrl.orEmpty()
            // The player keys are not held by the sports environment.
            else -> ""
        }
    }
}
