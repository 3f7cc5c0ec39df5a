package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyGoToSettingsClicked event sent by the **view**.
 * The [EventListener.onGoToSettingsClicked] will be called.
 */
internal object ViewGoToSettingsClickedEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * A single shared object is enough, since the event carries no data.
     */
    override fun invoke(it: EventListener) {
        it.onGoToSettingsClicked()
    }
}
