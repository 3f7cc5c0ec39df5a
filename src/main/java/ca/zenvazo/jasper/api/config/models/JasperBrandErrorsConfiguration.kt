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

/**
 * Overlays other onto this receiver and returns a new configuration, so neither input is modified.
 * A null receiver returns other itself rather than a copy.
 */
fun JasperBrandErrorsConfiguration?.mergeWith(other: JasperBrandErrorsConfiguration): JasperBrandErrorsConfiguration {
    if (this == null) return other
    // Every field below follows the same rule. If other's value is null, this one's is kept. If
    // only other has a value, that value is used as is. If both are set, they are merged
    // recursively, with other winning field by field. For example, if this.drmWeb has internalCode
    // "A" and other.drmWeb has internalCode null, the merged drmWeb keeps "A".
    val airplayUnavailable = other.airplayUnavailable?.let { this.airplayUnavailable?.mergeWith(it) ?: other.airplayUnavailable } ?: this.airplayUnavailable
    val capiMediaError = other.capiMediaError?.let { this.capiMediaError?.mergeWith(it) ?: other.capiMediaError } ?: this.capiMediaError
    val connectionLost = other.connectionLost?.let { this.connectionLost?.mergeWith(it) ?: other.connectionLost } ?: this.connectionLost
    val downloadedContentOnAirplay = other.downloadedContentOnAirplay?.let { this.downloadedContentOnAirplay?.mergeWith(it) ?: other.downloadedContentOnAirplay } ?: this.downloadedContentOnAirplay
    val drmMobile = other.drmMobile?.let { this.drmMobile?.mergeWith(it) ?: other.drmMobile } ?: this.drmMobile
    val drmWeb = other.drmWeb?.let { this.drmWeb?.mergeWith(it) ?: other.drmWeb } ?: this.drmWeb
    val drmDegraded = other.drmDegraded?.let { this.drmDegraded?.mergeWith(it) ?: other.drmDegraded } ?: this.drmDegraded
    val jailbrokenOrRootedDevice = other.jailbrokenOrRootedDevice?.let { this.jailbrokenOrRootedDevice?.mergeWith(it) ?: other.jailbrokenOrRootedDevice } ?: this.jailbrokenOrRootedDevice
    val liveStreamTimeout = other.liveStreamTimeout?.let { this.liveStreamTimeout?.mergeWith(it) ?: other.liveStreamTimeout } ?: this.liveStreamTimeout
    val manifestAuthentication = other.manifestAuthentication?.let { this.manifestAuthentication?.mergeWith(it) ?: other.manifestAuthentication } ?: this.manifestAuthentication
    val manifestAuthorization = other.manifestAuthorization?.let { this.manifestAuthorization?.mergeWith(it) ?: other.manifestAuthorization } ?: this.manifestAuthorization
    val manifestBlackoutConstraints = other.manifestBlackoutConstraints?.let { this.manifestBlackoutConstraints?.mergeWith(it) ?: other.manifestBlackoutConstraints } ?: this.manifestBlackoutConstraints
    val manifestConcurrency = other.manifestConcurrency?.let { this.manifestConcurrency?.mergeWith(it) ?: other.manifestConcurrency } ?: this.manifestConcurrency
    val manifestGeolocationConstraints = other.manifestGeolocationConstraints?.let { this.manifestGeolocationConstraints?.mergeWith(it) ?: other.manifestGeolocationConstraints } ?: this.manifestGeolocationConstraints
    val manifestInternalServer = other.manifestInternalServer?.let { this.manifestInternalServer?.mergeWith(it) ?: other.manifestInternalServer } ?: this.manifestInternalServer
    val manifestNotFound = other.manifestNotFound?.let { this.manifestNotFound?.mergeWith(it) ?: other.manifestNotFound } ?: this.manifestNotFound
    val manifestParentalControl = other.manifestParentalControl?.let { this.manifestParentalControl?.mergeWith(it) ?: other.manifestParentalControl } ?: this.manifestParentalControl
    val manifestRestrictedProxy = other.manifestRestrictedProxy?.let { this.manifestRestrictedProxy?.mergeWith(it) ?: other.manifestRestrictedProxy } ?: this.manifestRestrictedProxy
    val manifestUnauthorizedChannel = other.manifestUnauthorizedChannel?.let { this.manifestUnauthorizedChannel?.mergeWith(it) ?: other.manifestUnauthorizedChannel } ?: this.manifestUnauthorizedChannel
    val mediaSource = other.mediaSource?.let { this.mediaSource?.mergeWith(it) ?: other.mediaSource } ?: this.mediaSource
    val mediaCodec = other.mediaCodec?.let { this.mediaCodec?.mergeWith(it) ?: other.mediaCodec } ?: this.mediaCodec
    val platformPlayerSetup = other.platformPlayerSetup?.let { this.platformPlayerSetup?.mergeWith(it) ?: other.platformPlayerSetup } ?: this.platformPlayerSetup
    val networkTimeout = other.networkTimeout?.let { this.networkTimeout?.mergeWith(it) ?: other.networkTimeout } ?: this.networkTimeout
    val timeout = other.timeout?.let { this.timeout?.mergeWith(it) ?: other.timeout } ?: this.timeout
    val wifiOnly = other.wifiOnly?.let { this.wifiOnly?.mergeWith(it) ?: other.wifiOnly } ?: this.wifiOnly
    val wifiOnlyAtStart = other.wifiOnlyAtStart?.let { this.wifiOnlyAtStart?.mergeWith(it) ?: other.wifiOnlyAtStart } ?: this.wifiOnlyAtStart
    val unknown = other.unknown?.let { this.unknown?.mergeWith(it) ?: other.unknown } ?: this.unknown
    // A field added to JasperBrandErrorsConfiguration must also get a merge line above and an
    // argument here. Otherwise the constructor default is used and both inputs' values are
    // dropped.
    return JasperBrandErrorsConfiguration(
        airplayUnavailable = airplayUnavailable,
        capiMediaError = capiMediaError,
        connectionLost = connectionLost,
        downloadedContentOnAirplay = downloadedContentOnAirplay,
        drmMobile = drmMobile,
        drmWeb = drmWeb,
        drmDegraded = drmDegraded,
        jailbrokenOrRootedDevice = jailbrokenOrRootedDevice,
        liveStreamTimeout = liveStreamTimeout,
        manifestAuthentication = manifestAuthentication,
        manifestAuthorization = manifestAuthorization,
        manifestBlackoutConstraints = manifestBlackoutConstraints,
        manifestConcurrency = manifestConcurrency,
        manifestGeolocationConstraints = manifestGeolocationConstraints,
        manifestInternalServer = manifestInternalServer,
        manifestNotFound = manifestNotFound,
        manifestParentalControl = manifestParentalControl,
        manifestRestrictedProxy = manifestRestrictedProxy,
        manifestUnauthorizedChannel = manifestUnauthorizedChannel,
        mediaSource = mediaSource,
        mediaCodec = mediaCodec,
        platformPlayerSetup = platformPlayerSetup,
        networkTimeout = networkTimeout,
        timeout = timeout,
        wifiOnly = wifiOnly,
        wifiOnlyAtStart = wifiOnlyAtStart,
        unknown = unknown
    )
}

/**
 * Merges one error entry. A null receiver yields other unchanged.
 */
fun JasperBrandErrorConfiguration?.mergeWith(other: JasperBrandErrorConfiguration): JasperBrandErrorConfiguration {
    if (this == null) {
        return other
    }
    // allowUserRetry is always taken from other, never from this, while internalCode and languages
    // fall back to this when other's value is null.
    return JasperBrandErrorConfiguration(
            internalCode = other.internalCode ?: this.internalCode,
            allowUserRetry = other.allowUserRetry,
            languages = other.languages?.let { this.languages?.mergeWith(it) ?: other.languages } ?: this.languages
        )
}

/**
 * Merges per-language text. Each of en and fr is taken from other when it is non-null, otherwise
 * from this. A value set on only one side always survives.
 */
fun JasperBrandErrorLanguagesConfiguration?.mergeWith(other: JasperBrandErrorLanguagesConfiguration): JasperBrandErrorLanguagesConfiguration {
    if (this == null) {
        return other
    }
    return JasperBrandErrorLanguagesConfiguration(en = other.en ?: this.en,
            fr = other.fr ?: this.fr)
}
