package com.evtara.media.sdk.environment

import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.environment.AcEnvironmentDev
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.environment.UmEnvironmentDev
import korlibs.time.TimeSpan

/**
 * Mirrors the production class field for field but uses the dev UM and article environments and
 * staging hosts; only TSN and RDS are accepted.
 */
class SportsEnvironmentQA(brand: Brand) : SportsEnvironment, UmEnvironment, AcEnvironment {

    private val umEnvironment = UmEnvironmentDev(brand.toUmBrand())
    private val acEnvironment = AcEnvironmentDev()

    override val useLocalConfig: Boolean = false

    /**
     * Only this class sets showAds explicitly; in production it comes from the interface default.
     */
    override val showAds: Boolean = false

    override val enviromentId: EnvironmentId = EnvironmentId.QA

    override val umBaseUrl: String
        get() = umEnvironment.umBaseUrl

    override val capiBaseUrl: String = "https://capi.stage.content.example/"

    override val webappsBaseUrl: String = "https://staging-webapps.content.example/"

    override val dataCrunchBaseUrl: String = "https://stg.stats.sports.broadcaster.example/"

    override val nextGenSportsBaseUrl: String = "https://next-gen.stg.sports.broadcaster.example/v2/"

    /**
     * Same production host as in the production class, whereas dapiBaseUrlFromBrand points at
     * staging hosts.
     */
    override val dapiBaseUrl: String = "https://www.brand-one.example/"

    override val dapiBaseUrlFromBrand: String = when (brand) {
        Brands.TSN -> "https://stg.brand-one.content.example/"
        Brands.RDS -> "https://stg.brand-two.content.example/"
        else -> throw IllegalArgumentException("Brand not supported")
    }

    override val papiBaseUrl: String = "https://stg.papi.broadcaster.example/"

    override val acPapiBaseUrl: String
        get() = acEnvironment.acPapiBaseUrl

    override val bduUrn: String
        get() = umEnvironment.bduUrn

    override val bduResponseTarget: String
        get() = umEnvironment.bduResponseTarget

    override val refreshTokenTimeRemainingRatio: Double
        get() = umEnvironment.refreshTokenTimeRemainingRatio

    override val videoPlayerEnvironment: VideoPlayerEnvironment = VideoPlayerEnvironment.STAGING

    override val configurationUrl: String = when (brand) {
        // The release number here should track the one in the production config path so both
        // environments load matching config.
        Brands.TSN -> "https://s3.amazonaws.com/shared.qa.studio.example/broadcaster/config/release/4.31.0/brand-one/config.json"
        Brands.RDS -> "https://s3.amazonaws.com/shared.qa.studio.example/broadcaster/config/release/4.31.0/brand-two/config.json"
        else -> throw IllegalArgumentException("Brand not supported")
    }

    override val grandPoolConfigurationUrl: String = when (brand) {
        // Empty for TSN, as in production, meaning no grand pool configuration for that brand.
        Brands.TSN -> ""
        Brands.RDS -> "https://s3.amazonaws.com/shared.qa.studio.example/broadcaster/grand_pool/staging/master/grandpool.json"
        else -> throw IllegalArgumentException("Brand not supported")
    }

    override val iosAdobeAnalyticsFilenameSuffix: String = "-dev"

    override val recaptchaWildcardToken: String?
        get() = umEnvironment.recaptchaWildcardToken

    /**
     * Identical to the production NSI host; no staging NSI endpoint is used.
     */
    override val nsiBaseUrl: String = "http://nsi.network.example:8180/"

    override val nsiSubIdExpiration: TimeSpan
        get() = umEnvironment.nsiSubIdExpiration

    /**
     * Debug logging is on in QA and off in production.
     */
    override val appDebugLogs: Boolean = true

    override val forceLiveEvent: Boolean = false
}
