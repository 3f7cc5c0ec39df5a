package ca.zenvazo.lib.vidi.player.info

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer
import ca.zenvazo.lib.vidi.player.utils.Language

/**
 * Layer responsible for managing the display/hide of meta content of the player.
 */
interface InfoLayer: VideoPlayerLayer {
    /**
     * Listener interface to be notified about user interaction with content information layer.
     */
    interface OnEventListener {
        /**
         * Called when the user dismisses the information layer.
         */
        fun onClose()
        /**
         * episodeId is the content id of the chosen episode.
         */
        fun onEpisodeSelect(episodeId: Int)
    }

    fun addOnEventListener(listener: OnEventListener)
    fun removeOnEventListener(listener: OnEventListener)

    /**
     * Replaces the content shown, rendering text in the given language.
     */
    fun setInfo(info: Info, language: Language)
}
