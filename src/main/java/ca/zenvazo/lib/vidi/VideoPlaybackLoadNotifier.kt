package ca.zenvazo.lib.vidi

/**
 * A function to notify listeners of video playback load and start.
 */
class VideoPlaybackLoadNotifier(private val contentId: Int) : (VidiPlayer.EventListener) -> Unit {
    /**
     * Load is always reported before start, with the same content id.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onVideoPlaybackLoad(contentId)
        eventListener.onVideoPlaybackStart(contentId)
    }
}
