package com.evtara.media.um.model

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.platform.UmPlatform

data class UmConfiguration(
    val platform: UmPlatform,
    val brand: UmBrand,
    private val environment: UmEnvironment
) {

    val baseUrl: String = environment.umBaseUrl
    val bduUrn: String = environment.bduUrn
    /**
     * Recomputed on each read; umBaseUrl must end with a slash, since "api/" is appended directly.
     */
    val apiUrl: String
        get() = environment.umBaseUrl + "api/"
    val nsiSubIdExpiration = environment.nsiSubIdExpiration
    val bduResponseTarget: String = environment.bduResponseTarget
    /**
     * Copied once at construction, so a changed environment value is not seen by an existing
     * configuration.
     */
    val refreshTimeRemainingRatio: Double = environment.refreshTokenTimeRemainingRatio
    val recaptchaWildcardToken: String? = environment.recaptchaWildcardToken
}
