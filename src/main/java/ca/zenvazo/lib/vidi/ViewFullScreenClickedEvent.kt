package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyFullScreenClicked event sent by the **view**.
 * The [EventListener.onOrientationChangeRequested] will be called.
 */
internal object ViewFullScreenClickedEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The full-screen click reaches listeners as onOrientationChangeRequested, not as a call named
     * for full screen.
     */
    override fun invoke(it: EventListener) {
        it.onOrientationChangeRequested()
    }
}
