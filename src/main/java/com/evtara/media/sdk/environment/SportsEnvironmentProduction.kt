package com.evtara.media.sdk.environment

import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.environment.AcEnvironmentProd
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.environment.UmEnvironmentProduction
import korlibs.time.TimeSpan

/**
 * Every when over brand accepts only TSN and RDS, so constructing this for any other brand throws
 * IllegalArgumentException.
 */
class SportsEnvironmentProduction(brand: Brand) : SportsEnvironment, UmEnvironment, AcEnvironment {

    /**
     * Token, BDU, recaptcha and NSI expiry values delegate here so they follow the production UM
     * settings for the same brand.
     */
    private val umEnvironment = UmEnvironmentProduction(brand.toUmBrand())
    private val acEnvironment = AcEnvironmentProd()

    override val useLocalConfig: Boolean = false

    override val enviromentId: EnvironmentId = EnvironmentId.PRODUCTION

    override val umBaseUrl: String
        get() = umEnvironment.umBaseUrl

    override val capiBaseUrl: String = "https://capi.content.example/"

    override val dataCrunchBaseUrl: String = "https://stats.sports.broadcaster.example/"

    override val nextGenSportsBaseUrl: String = "https://next-gen.sports.broadcaster.example/v2/"

    /**
     * Brand-independent, unlike dapiBaseUrlFromBrand below, which gives RDS its own host.
     */
    override val dapiBaseUrl: String = "https://www.brand-one.example/"

    override val dapiBaseUrlFromBrand: String = when (brand) {
        Brands.TSN -> "https://www.brand-one.example/"
        Brands.RDS -> "https://www.brand-two.example/"
        else -> throw IllegalArgumentException("Brand not supported")
    }

    override val papiBaseUrl: String = "https://papi.broadcaster.example/"

    override val webappsBaseUrl: String = "https://webapps.content.example/"

    override val configurationUrl: String = when (brand) {
        // The config path embeds a release number; it has to be bumped together with the app
        // release it serves.
        Brands.TSN -> "https://apps-configs.sports.broadcaster.example/sports/config/release/4.31.0/brand-one/config.json"
        Brands.RDS -> "https://apps-configs.sports.broadcaster.example/sports/config/release/4.31.0/brand-two/config.json"
        else -> throw IllegalArgumentException("Brand not supported")
    }

    override val grandPoolConfigurationUrl: String = when (brand) {
        // TSN gets an empty URL, so callers must treat an empty string as no grand pool
        // configuration.
        Brands.TSN -> ""
        Brands.RDS -> "https://sports.broadcaster.example/apps/grandpool/grandpool.json"
        else -> throw IllegalArgumentException("Brand not supported")
    }

    override val acPapiBaseUrl: String
        get() = acEnvironment.acPapiBaseUrl

    override val bduUrn: String
        get() = umEnvironment.bduUrn

    override val bduResponseTarget: String
        get() = umEnvironment.bduResponseTarget

    override val refreshTokenTimeRemainingRatio: Double
        get() = umEnvironment.refreshTokenTimeRemainingRatio

    override val videoPlayerEnvironment: VideoPlayerEnvironment = VideoPlayerEnvironment.PRODUCTION

    override val iosAdobeAnalyticsFilenameSuffix: String = "-prod"

    override val recaptchaWildcardToken: String?
        get() = umEnvironment.recaptchaWildcardToken

    /**
     * Plain http with an explicit port, unlike the https endpoints above.
     */
    override val nsiBaseUrl: String = "http://nsi.network.example:8180/"

    override val nsiSubIdExpiration: TimeSpan
        get() = umEnvironment.nsiSubIdExpiration

    override val appDebugLogs: Boolean = false

    override val forceLiveEvent: Boolean = false
}
