package ca.zenvazo.lib.vidi

/**
 * A static object to notify that the back button was clicked.
 */
object BackClickedNotifier : (VidiPlayer.EventListener) -> Unit {
    /**
     * It holds no state, so one instance serves every listener.
     */
    override fun invoke(eventListener: VidiPlayer.EventListener) {
        eventListener.onBackClicked()
    }
}
