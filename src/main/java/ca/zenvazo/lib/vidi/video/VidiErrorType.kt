package ca.zenvazo.lib.vidi.video

/**
 * Several VidiError constants share PLAYER_ERROR, so the type alone does not identify the error.
 */
enum class VidiErrorType {
    BRAND_CONFIG_LOAD_FAILURE,
    AUTHENTICATION_ERROR,
    PLAYER_ERROR,
    ERROR_GENERIC,
    ROOTED_DEVICE_ERROR,
    CAPI_ERROR,
    IMPLEMENTATION_ERROR,
    NO_VALID_CONTEXT_ERROR,
    OFFLINE_PLAYBACK_NOT_RESUMABLE
}
