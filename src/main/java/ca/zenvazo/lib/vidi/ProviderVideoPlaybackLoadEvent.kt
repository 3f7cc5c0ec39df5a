package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyVideoPlaybackLoad event sent by the **provider**.
 * The [EventListener.onVideoPlaybackLoad] will be called.
 * [contentId] will be sent to the listener.
 */
internal class ProviderVideoPlaybackLoadEvent(private val contentId: Int) : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The content id is fixed when the event is built, so every listener gets the same id.
     */
    override fun invoke(it: EventListener) {
        it.onVideoPlaybackLoad(contentId)
    }
}
