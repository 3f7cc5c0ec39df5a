package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.player.state.PlayerState
import kotlin.jvm.internal.Lambda

/**
 * NotifyPlayerStateChanged event sent by the **provider**.
 * The [EventListener.onPlayerStateChanged] will be called.
 * [playbackState] will be sent to the listener.
 */
internal class ProviderPlayerStateChangedEvent(private val playbackState: PlayerState) : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The state is fixed when the event is built, so every listener this event is dispatched to
     * sees the same value.
     */
    override fun invoke(it: EventListener) {
        it.onPlayerStateChanged(playbackState)
    }
}
