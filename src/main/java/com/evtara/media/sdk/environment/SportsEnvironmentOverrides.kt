package com.evtara.media.sdk.environment

import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import korlibs.time.TimeSpan
import korlibs.time.fromMinutes

/**
 * Values present in [overrides] take precedence; missing keys fall back to [baseEnvironment].
 */
class SportsEnvironmentOverrides(
    override val baseEnvironment: SportsEnvironment,
    overrides: Map<EnvironmentPropertyKey, String>
) : SportsEnvironment {

    /**
     * Not overridable: the flag always comes from the base environment, whatever the override map
     * holds.
     */
    override val useLocalConfig: Boolean
        get() = baseEnvironment.useLocalConfig

    /**
     * Generic lookup ignores the override map, so a caller reading a key through get() can see a
     * different value than the matching typed property.
     */
    override fun get(property: EnvironmentPropertyKey): String {
        return baseEnvironment.get(property)
    }

    /**
     * Overrides are read once at construction; changing the source map afterwards has no effect on
     * these values.
     */
    override val umBaseUrl: String = overrides[EnvironmentPropertyKey.UM_BASE_URL] ?: baseEnvironment.umBaseUrl
    override val bduUrn: String = overrides[EnvironmentPropertyKey.BDU_URN] ?: baseEnvironment.bduUrn
    override val bduResponseTarget: String = overrides[EnvironmentPropertyKey.BDU_RESPONSE_TARGET] ?: baseEnvironment.bduResponseTarget
    override val capiBaseUrl: String = overrides[EnvironmentPropertyKey.CAPI_BASE_URL] ?: baseEnvironment.capiBaseUrl
    override val dataCrunchBaseUrl: String = overrides[EnvironmentPropertyKey.DATA_CRUNCH_BASE_URL] ?: baseEnvironment.dataCrunchBaseUrl
    override val nextGenSportsBaseUrl: String = overrides[EnvironmentPropertyKey.NEXT_GEN_SPORTS_BASE_URL] ?: baseEnvironment.nextGenSportsBaseUrl
    override val dapiBaseUrl: String = overrides[EnvironmentPropertyKey.DAPI_BASE_URL] ?: baseEnvironment.dapiBaseUrl
    /**
     * Only some properties honour overrides; this one and the other getter-backed members always
     * delegate to the base.
     */
    override val dapiBaseUrlFromBrand: String
        get() = baseEnvironment.dapiBaseUrlFromBrand
    override val papiBaseUrl: String = overrides[EnvironmentPropertyKey.PAPI_BASE_URL] ?: baseEnvironment.papiBaseUrl
    override val webappsBaseUrl: String = overrides[EnvironmentPropertyKey.WEBAPPS_BASE_URL] ?: baseEnvironment.webappsBaseUrl
    override val configurationUrl: String = overrides[EnvironmentPropertyKey.CONFIGURATION_URL] ?: baseEnvironment.configurationUrl
    override val grandPoolConfigurationUrl: String = overrides[EnvironmentPropertyKey.GRAND_POOL_CONFIGURATION_URL] ?: baseEnvironment.grandPoolConfigurationUrl
    override val grandPoolApiBaseUrl: String? = overrides[EnvironmentPropertyKey.GRAND_POOL_API_BASE_URL] ?: baseEnvironment.grandPoolApiBaseUrl
    override val acPapiBaseUrl: String
        get() = baseEnvironment.acPapiBaseUrl
    override val umApiUrl: String
        get() = "${umBaseUrl}api/"
    override val enviromentId: EnvironmentId
        get() = baseEnvironment.enviromentId
    override val refreshTokenTimeRemainingRatio: Double = overrides[EnvironmentPropertyKey.REFRESH_TOKEN_TIME_REMAINING_RATIO]?.toDouble() ?: baseEnvironment.refreshTokenTimeRemainingRatio
    override val videoPlayerEnvironment: VideoPlayerEnvironment = baseEnvironment.videoPlayerEnvironment
    override val jasperConfigurationBaseUrl: String? = overrides[EnvironmentPropertyKey.JASPER_CONFIGURATION_BASE_URL] ?: baseEnvironment.jasperConfigurationBaseUrl
    /**
     * toBoolean() is true only for "true" ignoring case; any other present string, such as "1" or
     * "yes", yields false rather than the base value.
     */
    override val iapMocks: Boolean = overrides[EnvironmentPropertyKey.IAP_MOCKS]?.toBoolean() ?: baseEnvironment.iapMocks
    override val showAds: Boolean = overrides[EnvironmentPropertyKey.SHOW_ADS]?.toBoolean() ?: baseEnvironment.showAds
    override val testExtraView: Boolean = overrides[EnvironmentPropertyKey.TEST_EXTRA_VIEW]?.toBoolean() ?: baseEnvironment.testExtraView
    override val recaptchaWildcardToken: String?
        get() = baseEnvironment.recaptchaWildcardToken
    override val iosAdobeAnalyticsFilenameSuffix: String = baseEnvironment.iosAdobeAnalyticsFilenameSuffix
    override val nsiBaseUrl: String = overrides[EnvironmentPropertyKey.NSI_BASE_URL] ?: baseEnvironment.nsiBaseUrl
    /**
     * The override is taken as minutes, e.g. "90" becomes 1.5 hours; a non-numeric string throws
     * here.
     */
    override val nsiSubIdExpiration: TimeSpan = overrides[EnvironmentPropertyKey.NSI_SUB_ID_EXPIRATION_IN_MINUTES]?.let {
        TimeSpan.fromMinutes(it.toDouble())
    } ?: baseEnvironment.nsiSubIdExpiration
    override val appDebugLogs: Boolean = overrides[EnvironmentPropertyKey.APP_DEBUG_LOGS]?.toBoolean() ?: baseEnvironment.appDebugLogs
    override val forceLiveEvent: Boolean  = overrides[EnvironmentPropertyKey.FORCE_LIVE_EVENT]?.toBoolean() ?: baseEnvironment.forceLiveEvent
}
