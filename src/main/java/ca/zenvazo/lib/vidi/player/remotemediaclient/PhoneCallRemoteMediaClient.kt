package ca.zenvazo.lib.vidi.player.remotemediaclient

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient

class PhoneCallRemoteMediaClient(context: Context) : VidiRemoteMediaClient {

    override var listener: VidiRemoteMediaClient.Listener? = null

    /**
     * Null when the device exposes no telephony service, in which case register and unregister do
     * nothing.
     */
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private val callListener = object : PhoneStateListener() {

        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // Both an incoming ring and an active call pause playback; returning to idle does not
            // resume.
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                listener?.onPause()
            }
        }
    }

    override fun register() {
        telephonyManager?.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun unregister() {
        telephonyManager?.listen(callListener, PhoneStateListener.LISTEN_NONE)
    }

    override fun release() {
        unregister()
        listener = null
    }
}
