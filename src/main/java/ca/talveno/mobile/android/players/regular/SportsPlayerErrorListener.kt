package ca.talveno.mobile.android.players.regular

import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper

open class SportsPlayerErrorListener(
    private val onVideoAuthenticationRequired: () -> Boolean,
    private val onVideoAuthorizationRequired: () -> Boolean,
    private val onVideoLocationRequired: () -> Boolean,
    private val logTag: String,
    private val onPlayerNotAuthenticatedWhileLoggedIn: (() -> Unit)? = {}
) : JasperPlayerErrorListener {

    // Returns true only when the matching callback asks for a retry; logged errors never retry.
    override fun handleError(error: JasperPlayerError): Boolean {

        var retryNeeded = false

        when (error.type) {
            JasperPlayerErrorType.MANIFEST_AUTHENTICATION -> {
                // Missing auth params means the user is not logged in, so authentication is
                // requested; otherwise the logged-in mismatch callback fires and no retry happens.
                if (VideoPlayerHelper.instance.authParams == null) {
                    retryNeeded = onVideoAuthenticationRequired()
                } else {
                    // Nullable callback: passing null skips this notification entirely.
                    onPlayerNotAuthenticatedWhileLoggedIn?.invoke()
                }
            }
            // Both authorization failures share one handler.
            JasperPlayerErrorType.MANIFEST_UNAUTHORIZED_CHANNEL,
            JasperPlayerErrorType.MANIFEST_AUTHORIZATION -> {
                retryNeeded = onVideoAuthorizationRequired()
            }
            // Geolocation and blackout errors both defer to the location callback.
            JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS,
            JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS -> {
                retryNeeded = onVideoLocationRequired()
            }
            else -> {
                // Unhandled types are only logged, leaving retryNeeded false.
                JasperLogger.instance.e(
                    logTag,
                    "An error occured while loading the video: code = ${error.code}, type = ${error.type}, message = ${error.message}"
                )
            }
        }

        return retryNeeded
    }
}
