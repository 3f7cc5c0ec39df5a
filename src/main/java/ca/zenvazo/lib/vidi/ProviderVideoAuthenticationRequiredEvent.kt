package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyVideoAuthenticationRequired event sent by the **provider**.
 * The [EventListener.onVideoAuthenticationRequired] will be called.
 */
internal object ProviderVideoAuthenticationRequiredEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * A single shared object is enough, since this event carries no data and only triggers the
     * callback.
     */
    override fun invoke(it: EventListener) {
        it.onVideoAuthenticationRequired()
    }
}
