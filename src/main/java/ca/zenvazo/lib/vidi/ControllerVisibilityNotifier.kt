package ca.zenvazo.lib.vidi

/**
 * A function to notify when video controller visibility changes.
 */
class ControllerVisibilityNotifier(private val isVisible: Boolean) : (VidiPlayer.EventListener) -> Unit {
    /**
     * Forwards the visibility fixed at construction to each listener it is invoked with.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onControllerVisibilityChange(isVisible)
    }
}
