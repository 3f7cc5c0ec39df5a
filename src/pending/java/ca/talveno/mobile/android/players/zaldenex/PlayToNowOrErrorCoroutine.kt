package ca.talveno.mobile.android.players.zaldenex

/**
 * Either recovers from an error code by returning to live playback or passes the code and message
 * on to the activity.
 */
internal class PlayToNowOrErrorCoroutine(
    private val code: Int,
    private val activity: FDPlayerActivity,
    private val message: String?
) {

    fun run() {
        // Error 2400 is recovered by jumping back to the live position; any other error is reported.
        if (code == 2400) {
            val player = activity.livePlayer
            // With no live player, error 2400 is dropped and is not reported either.
            player?.playToNow()
        } else {
            activity.reportErrorCode(code, message)
        }
    }
}
