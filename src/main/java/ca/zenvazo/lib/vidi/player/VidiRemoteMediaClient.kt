package ca.zenvazo.lib.vidi.player

/**
 * Seek callbacks pass a count in seconds, not milliseconds.
 */
interface VidiRemoteMediaClient {
    interface Listener {
        fun onPlay()
        fun onPause()
        fun onRewind(seconds: Int)
        fun onForward(seconds: Int)
        fun onToggle()
    }

    var listener: Listener?

    fun register()
    fun unregister()
    fun release()
}
