package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.video.VidiError

/**
 * A static object for notifying when there is no view attached to the player.
 */
object NoViewAttachedErrorNotifier : (VidiPlayer.EventListener) -> Unit {
    /**
     * Reports NO_VIEW_ATTACHED_ERROR to one listener. It is stateless, so it can be shared.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onPlayerError(VidiError.NO_VIEW_ATTACHED_ERROR)
    }
}
