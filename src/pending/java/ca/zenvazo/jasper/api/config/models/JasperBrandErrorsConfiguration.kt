package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every entry is optional with a null default, so a configuration that omits any key (or all of
 * them) still decodes; a null entry means the brand supplies no override for that error.
 */
@Serializable
data class JasperBrandErrorsConfiguration(
    val airplayUnavailable: JasperBrandErrorConfiguration? = null,
    val capiMediaError: JasperBrandErrorConfiguration? = null,
    val connectionLost: JasperBrandErrorConfiguration? = null,
    val downloadedContentOnAirplay: JasperBrandErrorConfiguration? = null,
    val drmMobile: JasperBrandErrorConfiguration? = null,
    val drmWeb: JasperBrandErrorConfiguration? = null,
    val drmDegraded: JasperBrandErrorConfiguration? = null,
    val jailbrokenOrRootedDevice: JasperBrandErrorConfiguration? = null,
    val liveStreamTimeout: JasperBrandErrorConfiguration? = null,
    val manifestAuthentication: JasperBrandErrorConfiguration? = null,
    val manifestAuthorization: JasperBrandErrorConfiguration? = null,
    val manifestBlackoutConstraints: JasperBrandErrorConfiguration? = null,
    val manifestConcurrency: JasperBrandErrorConfiguration? = null,
    val manifestGeolocationConstraints: JasperBrandErrorConfiguration? = null,
    val manifestInternalServer: JasperBrandErrorConfiguration? = null,
    val manifestNotFound: JasperBrandErrorConfiguration? = null,
    val manifestParentalControl: JasperBrandErrorConfiguration? = null,
    val manifestRestrictedProxy: JasperBrandErrorConfiguration? = null,
    val manifestUnauthorizedChannel: JasperBrandErrorConfiguration? = null,
    val mediaSource: JasperBrandErrorConfiguration? = null,
    val mediaCodec: JasperBrandErrorConfiguration? = null,
    val platformPlayerSetup: JasperBrandErrorConfiguration? = null,
    val networkTimeout: JasperBrandErrorConfiguration? = null,
    val timeout: JasperBrandErrorConfiguration? = null,
    val wifiOnly: JasperBrandErrorConfiguration? = null,
    val wifiOnlyAtStart: JasperBrandErrorConfiguration? = null,
    val unknown: JasperBrandErrorConfiguration? = null
) {
    // DEFAULT is a single shared instance with every entry null; because the class is an immutable
    // data class, callers derive variants with copy() rather than altering it.
    companion object {
        val DEFAULT: JasperBrandErrorsConfiguration = JasperBrandErrorsConfiguration()
    }
}
