package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyBackClicked event sent by the **view**.
 * The [EventListener.onBackClicked] will be called.
 */
internal object ViewBackClickedEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * A single shared object is enough, since the event carries no data.
     */
    override fun invoke(it: EventListener) {
        it.onBackClicked()
    }
}
