package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyControllerVisibilityChange event sent by the **view**.
 * The [EventListener.onControllerVisibilityChange] will be called.
 * [visibility] will be sent to the listener.
 */
internal class ViewControllerVisibilityChangeEvent(private val visibility: Boolean) : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The visibility flag is fixed when the event is built, so every listener gets the same value.
     */
    override fun invoke(it: EventListener) {
        it.onControllerVisibilityChange(visibility)
    }
}
