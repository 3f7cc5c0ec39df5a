package ca.zenvazo.jasper.player.models

/**
 * Covers HTTP status failures, DRM, timeouts and codec problems, with UNKNOWN for anything
 * unclassified.
 */
enum class JasperPlatformPlayerErrorType {
    AIRPLAY_UNAVAILABLE,
    CONNECTION_LOST,
    DRM,
    DRM_DEGRADED,
    HTTP_UNAUTHORIZED,
    HTTP_FORBIDDEN,
    HTTP_NOT_FOUND,
    HTTP_INTERNAL_SERVER,
    LIVE_STREAM_TIMEOUT,
    MEDIA_SOURCE,
    MEDIA_CODEC,
    NETWORK_TIMEOUT,
    SETUP,
    TIMEOUT,
    UNKNOWN,
}
