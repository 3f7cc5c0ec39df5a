package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import kotlin.jvm.internal.Lambda

/**
 * NotifyVideoPlaybackFinish event sent by the **view**.
 * The [EventListener.onVideoPlaybackFinish] will be called.
 * [contentId] will be sent to the listener.
 */
internal class ViewVideoPlaybackFinishEvent(private val contentId: Int) : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The content id is fixed when the event is built, so every listener gets the same id.
     */
    override fun invoke(it: EventListener) {
        it.onVideoPlaybackFinish(contentId)
    }
}
