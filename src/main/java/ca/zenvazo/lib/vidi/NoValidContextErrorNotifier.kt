package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.video.VidiError

/**
 * A function to notify listeners when there is no valid context for the player
 */
object NoValidContextErrorNotifier : (VidiPlayer.EventListener) -> Unit {
    /**
     * Reports NO_VALID_CONTEXT_ERROR to one listener. It holds no state.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onPlayerError(VidiError.NO_VALID_CONTEXT_ERROR)
    }
}
