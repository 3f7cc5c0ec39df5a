package ca.zenvazo.lib.vidi

import android.content.DialogInterface
import ca.zenvazo.lib.ui.messaging.SimpleDialogMessage
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.video.VidiError

/**
 * Error dialog; confirming it asks for authentication on code 401,
 * otherwise reports a CAPI error with the localized message.
 */
class ErrorDialogMessage(
    private val player: VidiPlayer,
    private val errorCode: Double,
    private val errorMessage: String,
    private val contentLanguage: Language
) : SimpleDialogMessage() {

    /**
     * Shown as the Double's string form, so code 401 appears as "401.0".
     */
    override val code get() = errorCode.toString()

    override val message: String get() = errorMessage

    override val onClickListener get() = ErrorClickListener()

    inner class ErrorClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            // toInt() drops the fraction, so any code from 401.0 up to but not including 402.0
            // takes the authentication branch.
            if (errorCode.toInt() == 401) {
                player.providerCallback.onVideoAuthenticationRequired()
            } else {
                // The localized text comes from the player's messages for this code and language,
                // with the raw error message passed in as well.
                player.providerCallback.onPlayerError(
                    VidiError.CAPI_ERROR(
                        errorCode,
                        VideoStreamMessaging(player.messages).getMessage(
                            errorCode,
                            contentLanguage,
                            errorMessage
                        )
                    )
                )
            }
        }
    }
}
