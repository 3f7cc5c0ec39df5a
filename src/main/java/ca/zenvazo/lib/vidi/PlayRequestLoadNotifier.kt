package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.config.PlayRequest

/**
 * A function to notify listeners a play request has loaded.
 */
class PlayRequestLoadNotifier(private val playRequest: PlayRequest) : (VidiPlayer.EventListener) -> Unit {
    /**
     * Reports load only, not start, using the request's content id.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onVideoPlaybackLoad(playRequest.contentId)
    }
}
