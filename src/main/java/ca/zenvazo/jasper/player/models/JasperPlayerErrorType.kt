package ca.zenvazo.jasper.player.models

/**
 * Entries without an explicit code have a null code; the codes given are HTTP status strings, some
 * with a sub-code after the dot.
 */
enum class JasperPlayerErrorType(
    val code: String? = null,
    val isFatalForCurrentPlaybackRequest: Boolean = true,
    val disruptsPlayerInitialization: Boolean = false,
) {
    AIRPLAY_NOT_SUPPORTED,
    AIRPLAY_UNAVAILABLE,
    BRAND_CONFIGURATION_TIMEOUT,
    BRAND_CONFIGURATION_SSL,
    BRAND_CONFIGURATION_CONNECTION_INTERRUPTED,
    BRAND_CONFIGURATION_UNKNOWN,
    CAPI_MEDIA_ERROR,
    CONNECTION_LOST,
    DOWNLOADED_CONTENT_ON_AIRPLAY,
    DRM,
    /**
     * Only DRM_DEGRADED and WIFI_ONLY are non-fatal to the current playback request; every other
     * entry defaults to fatal.
     */
    DRM_DEGRADED(isFatalForCurrentPlaybackRequest = false),
    JAILBROKEN_OR_ROOTED_DEVICE,
    LIVE_STREAM_TIMEOUT,
    MANIFEST_AUTHENTICATION("401"),
    MANIFEST_AUTHORIZATION("403"),
    MANIFEST_BLACKOUT_CONSTRAINTS("403.74"),
    MANIFEST_CONCURRENCY("403.73"),
    MANIFEST_GEOLOCATION_CONSTRAINTS("403.72"),
    MANIFEST_INTERNAL_SERVER("500"),
    MANIFEST_NOT_FOUND("404"),
    MANIFEST_PARENTAL_CONTROL("403.76"),
    MANIFEST_RESTRICTED_PROXY("403.75"),
    MANIFEST_UNAUTHORIZED_CHANNEL("403.71"),
    MANIFEST_UNAVAILABLE_OFFLINE("403.78"),
    MEDIA_SOURCE,
    MEDIA_CODEC,
    NATIVE_PLAYER,
    NETWORK_TIMEOUT,
    NOT_SET,
    SETUP,
    TIMEOUT,
    UNKNOWN,
    UNKNOWN_CAPI_MANIFEST_RESPONSE,
    UNKNOWN_VERIFY_MANIFEST,
    /**
     * UNSUPPORTED_ANALYTICS_VERSION is the only entry that disrupts player initialization.
     */
    UNSUPPORTED_ANALYTICS_VERSION(disruptsPlayerInitialization = true),
    WIFI_ONLY(isFatalForCurrentPlaybackRequest = false),
    WIFI_ONLY_AT_START,
}
