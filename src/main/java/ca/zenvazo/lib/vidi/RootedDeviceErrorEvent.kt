package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.video.VidiError
import kotlin.jvm.internal.Lambda

/**
 * Event sent when the user tried to play video on a rooted device.
 * The [EventListener.onPlayerError] will be called.
 * [VidiError.ROOTED_DEVICE_ERROR] will be sent.
 */
internal object RootedDeviceErrorEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The error is always ROOTED_DEVICE_ERROR, so one shared object serves every dispatch.
     */
    override fun invoke(it: EventListener) {
        it.onPlayerError(VidiError.ROOTED_DEVICE_ERROR)
    }
}
