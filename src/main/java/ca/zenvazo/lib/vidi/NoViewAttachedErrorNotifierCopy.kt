package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.video.VidiError

/**
 * A static object for notifying when there is no view attached to the player.
 */
object NoViewAttachedErrorNotifierCopy : (VidiPlayer.EventListener) -> Unit {
    /**
     * Behaves identically to NoViewAttachedErrorNotifier and reports the same error.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onPlayerError(VidiError.NO_VIEW_ATTACHED_ERROR)
    }
}
