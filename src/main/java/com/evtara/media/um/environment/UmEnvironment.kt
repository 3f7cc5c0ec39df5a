package com.evtara.media.um.environment

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.services.RefreshTokenService
import korlibs.time.TimeSpan
import korlibs.time.fromHours

/**
 * Account server settings. umBaseUrl must end with a slash ("api/" is appended to it).
 */
interface UmEnvironment {
    /**
     * Must end with "/" because "api/" is appended to it directly.
     */
    val umBaseUrl: String
    val bduUrn: String
    val bduResponseTarget: String
    val refreshTokenTimeRemainingRatio: Double
    /**
     * Null in both environments, so no wildcard token is ever supplied.
     */
    val recaptchaWildcardToken: String?
    val nsiSubIdExpiration: TimeSpan
}

class UmEnvironmentDev(brand: UmBrand) : UmEnvironment {
    override val umBaseUrl = "https://account.stg.broadcaster.example/"
    /**
     * The brand code is part of the URN, so each brand gets its own URN in each environment.
     */
    override val bduUrn = "urn:broadcaster:stg:${brand.code}"
    override val bduResponseTarget = "https://account.stg.broadcaster.example/bdu/response"
    /**
     * Both environments use the service's default ratio.
     */
    override val refreshTokenTimeRemainingRatio = RefreshTokenService.DEFAULT_REFRESH_REMAINING_TIME_RATIO
    override val recaptchaWildcardToken: String? = null
    /**
     * Identical in both environments.
     */
    override val nsiSubIdExpiration = TimeSpan.fromHours(24)
}

class UmEnvironmentProduction(brand: UmBrand) : UmEnvironment {
    override val umBaseUrl = "https://account.broadcaster.example/"
    override val bduUrn = "urn:broadcaster:${brand.code}"
    override val bduResponseTarget = "https://account.broadcaster.example/bdu/response"
    override val refreshTokenTimeRemainingRatio = RefreshTokenService.DEFAULT_REFRESH_REMAINING_TIME_RATIO
    override val recaptchaWildcardToken: String? = null
    override val nsiSubIdExpiration = TimeSpan.fromHours(24)
}
