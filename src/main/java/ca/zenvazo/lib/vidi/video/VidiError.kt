package ca.zenvazo.lib.vidi.video

/**
 * Codes are Double and default to -1.0 when no specific code applies.
 */
class VidiError(val code: Double = -1.0, val message: String, val type: VidiErrorType) {

    companion object {
        val BRAND_CONFIG_LOAD_FAILURE = VidiError(
            code = -1.0,
            message = "Brand configuration failed",
            type = VidiErrorType.BRAND_CONFIG_LOAD_FAILURE
        )

        val AUTHENTICATION_ERROR = VidiError(
            code = 401.0,
            message = "Authentication Error",
            type = VidiErrorType.AUTHENTICATION_ERROR
        )

        val ERROR_BEHIND_LIVE_WINDOW = VidiError(
            code = -1.0,
            message = "Player error: Live playback behind available media window",
            type = VidiErrorType.PLAYER_ERROR
        )

        val ERROR_DRM_SESSION = VidiError(
            code = -1.0,
            message = "Player error: DRM",
            type = VidiErrorType.PLAYER_ERROR
        )

        val ERROR_GENERIC = VidiError(
            code = -1.0,
            message = "Unknown error",
            type = VidiErrorType.ERROR_GENERIC
        )

        val ERROR_PLAYER_GENERIC = VidiError(
            code = -1.0,
            message = "Unknown error",
            type = VidiErrorType.PLAYER_ERROR
        )

        /**
         * Reported as a player error, not a generic one.
         */
        val ERROR_NETWORK = VidiError(
            code = 500.56,
            message = "Network error",
            type = VidiErrorType.PLAYER_ERROR
        )

        val NO_VIEW_ATTACHED_ERROR = VidiError(
            code = -1.0,
            message = "No view attached to player",
            type = VidiErrorType.IMPLEMENTATION_ERROR
        )

        val ROOTED_DEVICE_ERROR = VidiError(
            code = -1.0,
            message = "Device is rooted",
            type = VidiErrorType.ROOTED_DEVICE_ERROR
        )

        val NO_VALID_CONTEXT_ERROR = VidiError(
            code = -1.0,
            message = "Invalid context passed for fullscreen activity",
            type = VidiErrorType.NO_VALID_CONTEXT_ERROR
        )

        val OFFLINE_PLAYBACK_DESTROYED = VidiError(
            code = -1.0,
            message = "Activity was destroyed by the system while offline playback was on",
            type = VidiErrorType.OFFLINE_PLAYBACK_NOT_RESUMABLE
        )

        /**
         * The caller supplies the code, so errors of this kind may differ in code but share the
         * message.
         */
        fun ERROR_UNSUPPORTED_DRM(code: Double): VidiError = VidiError(
            code = code,
            message = "Unsupported DRM",
            type = VidiErrorType.PLAYER_ERROR
        )

        /**
         * A null message falls back to "Axis Error".
         */
        fun CAPI_ERROR(code: Double, message: String?): VidiError = VidiError(
            code = code,
            message = message ?: "Axis Error",
            type = VidiErrorType.CAPI_ERROR
        )

        /**
         * The bad id is appended to the message text, while the code stays -1.0.
         */
        fun INVALID_CONTENT_ERROR(contentId: Int): VidiError = VidiError(
            code = -1.0,
            message = "Invalid content. Content id should not be lower than 0. $contentId",
            type = VidiErrorType.IMPLEMENTATION_ERROR
        )
    }

}
