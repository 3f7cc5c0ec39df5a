package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyReadyToPlay event sent by the **provider**.
 * The [EventListener.onReadyToPlay] will be called.
 */
internal object ProviderReadyToPlayEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * A single shared object is enough, since the event carries no data of its own.
     */
    override fun invoke(it: EventListener) {
        it.onReadyToPlay()
    }
}
