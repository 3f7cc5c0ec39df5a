package ca.zenvazo.lib.vidi.player.remotemediaclient

import android.view.KeyEvent
import android.view.View

import ca.zenvazo.lib.vidi.player.VideoPlayerLayerProvider
import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient

class KeyboardRemoteMediaClient(
    private val layerProvider: VideoPlayerLayerProvider
) : VidiRemoteMediaClient, View.OnKeyListener {

    override var listener: VidiRemoteMediaClient.Listener? = null

    /**
     * Only key-up events act; a null event returns true, marking it consumed, while a key-down
     * returns false.
     */
    private fun handleKey(keyCode: Int, event: KeyEvent?): Boolean {
        return event?.takeIf {
            it.action == KeyEvent.ACTION_UP
        }?.run {
            when (keyCode) {
                KeyEvent.KEYCODE_SPACE -> toggle()
                // Up and down are left unhandled so focus navigation can still use them.
                KeyEvent.KEYCODE_DPAD_UP -> false
                KeyEvent.KEYCODE_DPAD_DOWN -> false
                KeyEvent.KEYCODE_DPAD_LEFT -> rw()
                KeyEvent.KEYCODE_DPAD_RIGHT -> ff()
                else -> false
            }
        } ?: (event == null)
    }

    /**
     * Returns false when no listener is set so the key is not consumed.
     */
    private fun rw(): Boolean {
        return listener?.run {
            onRewind(FF_RW_INTERVAL)
            true
        } ?: false
    }

    private fun ff(): Boolean {
        return listener?.run {
            onForward(FF_RW_INTERVAL)
            true
        } ?: false
    }

    private fun toggle(): Boolean {
        return listener?.run {
            onToggle()
            true
        } ?: false
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean = handleKey(keyCode, event)

    override fun register() {
        // Registration replaces the layer's key listener; unregister does nothing, so the listener
        // stays attached until replaced.
        layerProvider.setKeyListener(this)
    }

    override fun release() {
        listener = null
    }

    override fun unregister() = Unit

    companion object {
        // Represents fast forward and rewind interval for arrow keys
        private const val FF_RW_INTERVAL: Int = 10
    }
}
