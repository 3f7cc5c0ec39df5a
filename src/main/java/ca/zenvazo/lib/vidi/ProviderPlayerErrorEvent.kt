package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.video.VidiError
import kotlin.jvm.internal.Lambda

/**
 * NotifyPlayerError event sent by the **provider**.
 * The [EventListener.onPlayerError] will be called.
 * [error] will be sent to the listener.
 */
internal class ProviderPlayerErrorEvent(private val error: VidiError) : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The error is fixed when the event is built, so every listener this event is dispatched to
     * gets the same instance.
     */
    override fun invoke(it: EventListener) {
        it.onPlayerError(error)
    }
}
