package com.evtara.media.sdk.environment

import com.evtara.media.articles.environment.AcEnvironmentDev
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.um.environment.UmEnvironmentDev
import korlibs.time.TimeSpan
import korlibs.time.fromMinutes

/**
 * Throws IllegalArgumentException at construction for any brand other than TSN or RDS.
 */
class SportsEnvironmentDevelopment(brand: Brand) : SportsEnvironment {
    override val showAds = false
    override val forceLiveEvent = false

    private val umEnvironment = UmEnvironmentDev(
        brand.toUmBrand()
    )

    private val acEnvironment = AcEnvironmentDev()
    override val acPapiBaseUrl
        get() = acEnvironment.acPapiBaseUrl

    override val enviromentId = EnvironmentId.DEVELOPMENT

    override val capiBaseUrl = "https://capi.stage.media-provider.example/"
    override val webappsBaseUrl = "https://staging-webapps.media-provider.example/"
    override val dataCrunchBaseUrl = "https://stg.stats.sports.broadcaster.example/"
    override val nextGenSportsBaseUrl = "https://next-gen.stg.sports.broadcaster.example/v2/"
    override val dapiBaseUrl = "https://www.sports-network.example/"
    /**
     * Only TSN and RDS have a brand-specific host here.
     */
    override val dapiBaseUrlFromBrand: String = when (brand) {
        Brands.TSN -> "https://stg.sports-network.media-provider.example/"
        Brands.RDS -> "https://stg.sports-network-fr.media-provider.example/"
        else -> throw IllegalArgumentException("Brand not supported")
    }
    override val papiBaseUrl = "https://stg.papi.broadcaster.example/"

    /**
     * Left empty because useLocalConfig is true for this environment.
     */
    override val configurationUrl = ""
    override val grandPoolConfigurationUrl = "https://s3.amazonaws.com/shared.qa.developer.example/sports-app/grand_pool/staging/master/grandpool.json"

    override val videoPlayerEnvironment = VideoPlayerEnvironment.STAGING

    override val useLocalConfig = true

    override val iosAdobeAnalyticsFilenameSuffix = "-dev"

    /**
     * The UM-related values delegate to the development UM environment built for this brand.
     */
    override val umBaseUrl
        get() = umEnvironment.umBaseUrl

    override val bduUrn
        get() = umEnvironment.bduUrn
    override val bduResponseTarget
        get() = umEnvironment.bduResponseTarget
    override val recaptchaWildcardToken: String?
        get() = umEnvironment.recaptchaWildcardToken

    override val refreshTokenTimeRemainingRatio: Double
        get() = umEnvironment.refreshTokenTimeRemainingRatio

    override val nsiBaseUrl = "http://nsi.provider-network.example:8180/"
    /**
     * One minute, so subscription ids expire quickly during development.
     */
    override val nsiSubIdExpiration = TimeSpan.fromMinutes(1)
    /**
     * Debug logging stays on in development, while ads are off.
     */
    override val appDebugLogs = true
}
