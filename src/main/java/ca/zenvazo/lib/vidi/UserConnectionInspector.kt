package ca.zenvazo.lib.vidi

import android.content.DialogInterface
import ca.zenvazo.lib.ui.messaging.SimpleDialogMessage
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import ca.zenvazo.lib.vidi.util.log.Log

class UserConnectionInspector constructor(
    private val videoMetadata: VideoMetadata,
    private val preferences: VideoPlayerPreferences,
    private val connectionMonitor: ConnectionMonitor,
    private val videoStreamMessaging: VideoStreamMessaging
) {

    interface ConnectionListener {
        /**
         * Invoked when there is a connection error.
         */
        fun onErrorDialog(message: SimpleDialogMessage, language: Language)

        /**
         * Invoked when the user wants to go to the settings.
         */
        fun onSettingsClicked() {}

        /**
         * Invoked when the user clicks on back button in the error dialog.
         */
        fun onBackClicked() {}

        /**
         * Invoked when playback should be paused for any reason.
         */
        fun onPause() {}

        /**
         * Invoked to request playback.
         */
        fun onPlay() {}

        /**
         * Invoked when the connection error is resolved.
         */
        fun onClearError() {}
    }

    private val log = Log.getInstance(UserConnectionInspector::class.java.simpleName)

    private var lastConnectionType: ConnectionMonitor.ConnectionType? = null
    var listener: ConnectionListener? = null

    private inner class ConnectionMonitorListener : ConnectionMonitor.Listener {
        override fun onNetworkChange(type: ConnectionMonitor.ConnectionType?) {
            log.d("network changed to: $type")
            // Repeated reports of the same type are ignored so the same dialog is not raised
            // twice.
            if (type != lastConnectionType) {
                lastConnectionType = type
                checkConnectionError(didNetworkChange = true)
            }
        }
    }

    init {
        // Replaces any listener already set on the monitor; it is only cleared again by release.
        connectionMonitor.listener = ConnectionMonitorListener()
    }

    /**
     * Defaults to showing the cellular warning when the metadata has no extras or no such key.
     */
    private val showCellularStreamMessage: Boolean
        get() = videoMetadata.extras?.getBoolean("show_cellular_stream_msg", true) ?: true

    private fun isWifiOnlyPlayback() = !preferences.isCellularAllowed

    /**
     * Message text comes from videoStreamMessaging by error code, in the content language, English
     * when none is set.
     */
    abstract inner class BaseErrorMessage(
        private val videoStreamMessaging: VideoStreamMessaging,
        private val language: Language = Language.EN
    ) : SimpleDialogMessage() {
        abstract val messageErrorCode: Double

        override val message get() = videoStreamMessaging.getMessage(messageErrorCode, language, null)
    }

    private val contentLanguage : Language
        get() =  videoMetadata.contentLanguage ?: Language.EN

    /**
     * Dialog for cellular-allowed playback on mobile or no network, offering to continue or close.
     */
    private inner class ErrorMessageForMobileConnection(
        private val wifiLost: Boolean
    ) : BaseErrorMessage(videoStreamMessaging, contentLanguage) {

        override val messageErrorCode
            get() = if (wifiLost) {
                500.57
            } else {
                500.64
            }

        override val positiveResId get() = R.string.bml_player_continue_watching

        override val negativeResId get() = R.string.bml_player_close_player

        override val onClickListener: DialogInterface.OnClickListener
            get() = object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        // Records consent before resuming so that later checks skip this dialog.
                        VidiPlayer.hasUserMobilePlaybackConsent = true
                        listener?.onPlay()
                    } else {
                        listener?.onBackClicked()
                    }
                }
            }
    }

    /**
     * Dialog for wifi-only playback on mobile or no network, offering settings or close.
     */
    private inner class ErrorMessageForWifiConnection :
        BaseErrorMessage(videoStreamMessaging, contentLanguage) {

        override val messageErrorCode
            get() = 500.55

        override val positiveResId get() = R.string.bml_player_go_to_settings

        override val negativeResId get() = R.string.bml_player_close_player

        override val onClickListener: DialogInterface.OnClickListener
            get() = object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    // Both buttons close the player; the positive one also opens settings
                    // afterwards.
                    listener?.onBackClicked()
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        listener?.onSettingsClicked()
                    }
                }
            }
    }

    /**
     * Returns true only when a dialog was raised, after pausing playback first. A WIFI connection
     * in wifi-only mode clears any shown error, but in the cellular-allowed branch nothing is
     * cleared.
     */
    fun checkConnectionError(didNetworkChange: Boolean = false): Boolean {
        val connection = connectionMonitor.connectionType
        var errorMessage: BaseErrorMessage? = null
        if (isWifiOnlyPlayback()) {
            if (connection == null || connection == ConnectionMonitor.ConnectionType.MOBILE) {
                errorMessage = ErrorMessageForWifiConnection()
            } else if (connection == ConnectionMonitor.ConnectionType.WIFI) {
                listener?.onClearError()
            }
        } else {
            // Cellular-allowed playback warns at most until the user accepts once, since consent
            // is stored on VidiPlayer and so is shared by every inspector.
            if (!isWifiOnlyPlayback() && !VidiPlayer.hasUserMobilePlaybackConsent &&
                showCellularStreamMessage
            ) {
                // A null connection type is treated like mobile, so having no known network still
                // asks for consent or settings.
                if (connection == null || connection == ConnectionMonitor.ConnectionType.MOBILE) {
                    // wifiLost picks the message for a drop from wifi to mobile over the one for
                    // starting on mobile.
                    errorMessage = ErrorMessageForMobileConnection(wifiLost = didNetworkChange)
                }
            }
        }
        if (errorMessage != null) {
            listener?.onPause()
            listener?.onErrorDialog(errorMessage, contentLanguage)
        }
        return errorMessage != null
    }

    /**
     * Detaches both listeners so no further callbacks arrive after release.
     */
    fun release() {
        connectionMonitor.listener = null
        listener = null
    }

}
