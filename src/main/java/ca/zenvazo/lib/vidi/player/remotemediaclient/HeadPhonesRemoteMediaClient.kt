package ca.zenvazo.lib.vidi.player.remotemediaclient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient

/**
 * Pauses playback when a plugged headset is removed; plugging one in never resumes.
 */
class HeadPhonesRemoteMediaClient(val context: Context) : VidiRemoteMediaClient {

    override var listener: VidiRemoteMediaClient.Listener? = null

    private var isRegistered: Boolean = false

    private val headPhonesReceiver = object : BroadcastReceiver() {

        private var connected: Boolean = false

        // Headset plug state: 1 = plugged in, 0 = unplugged
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver keeps its own connected flag so only a plug-to-unplug transition fires
            // onPause, not the unplug state delivered on registration.
            intent.extras?.takeIf {
                getState(it) == 1
            }?.apply {
                connected = true
            } ?: intent.extras?.takeIf {
                getState(it) == 0
            }?.apply {
                if (connected) {
                    listener?.onPause()
                }
                connected = false
            }
        }

        // A missing "state" extra reads as 0, which counts as unplugged.
        private fun getState(state: Bundle) = state.getInt("state")
    }

    override fun register() {
        context.registerReceiver(headPhonesReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))

        isRegistered = true
    }

    override fun unregister() {
        // Guard avoids the exception Android throws when unregistering a receiver that is not
        // registered.
        if (isRegistered) {
            context.unregisterReceiver(headPhonesReceiver)

            isRegistered = false
        }
    }

    override fun release() {
        // Unregistering first ensures no broadcast reaches a listener about to be cleared.
        unregister()
        listener = null
    }
}
