package com.evtara.media.sdk.environment

import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.environment.AcEnvironmentDev
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.environment.UmEnvironmentDev

/**
 * Only TSN and RDS are accepted; any other brand makes construction throw IllegalArgumentException
 * from the brand-dependent properties.
 */
class SportsEnvironmentStaging(brand: Brand) : SportsEnvironment, UmEnvironment by UmEnvironmentDev(brand.toUmBrand()), AcEnvironment by AcEnvironmentDev() {
    /**
     * Both flags stay false for this environment because the setters are private and nothing here
     * assigns them.
     */
    override var useLocalConfig: Boolean = false
        private set
    override var forceLiveEvent: Boolean = false
        private set

    override val enviromentId = EnvironmentId.STAGING
    override val capiBaseUrl = "https://capi.staging.example/"
    override val webappsBaseUrl = "https://webapps.staging.example/"
    override val dataCrunchBaseUrl = "https://stats.staging.example/"
    override val nextGenSportsBaseUrl = "https://next-gen.staging.example/v2/"
    override val dapiBaseUrl = "https://www.sports-dapi.example/"
    /**
     * Unlike dapiBaseUrl, which is shared by every brand, this one is picked per brand.
     */
    override val dapiBaseUrlFromBrand = when (brand) {
        Brands.TSN -> "https://stg.tsn.dapi.example/"
        Brands.RDS -> "https://stg.rds.dapi.example/"
        else -> throw IllegalArgumentException("Brand not supported")
    }
    override val papiBaseUrl = "https://papi.staging.example/"
    override val appDebugLogs = true

    override val configurationUrl = when (brand) {
        Brands.TSN -> "https://config.staging.example/config/staging/release/4.31.0/tsn/config.json"
        Brands.RDS -> "https://config.staging.example/config/staging/release/4.31.0/rds/config.json"
        else -> throw IllegalArgumentException("Brand not supported")
    }
    /**
     * TSN gets an empty URL, so callers have to handle a blank grand pool configuration address.
     */
    override val grandPoolConfigurationUrl = when (brand) {
        Brands.TSN -> ""
        Brands.RDS -> "https://config.staging.example/grand_pool/staging/master/grandpool.json"
        else -> throw IllegalArgumentException("Brand not supported")
    }
    override val videoPlayerEnvironment: VideoPlayerEnvironment = VideoPlayerEnvironment.STAGING
    override val iosAdobeAnalyticsFilenameSuffix: String = "-dev"

    /**
     * Plain HTTP on a custom port, unlike the HTTPS hosts above.
     */
    override val nsiBaseUrl = "http://nsi.staging.example:8180/"
}
