package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.video.VidiError
import kotlin.jvm.internal.Lambda

/**
 * Event sent when Brand Config is failed to load.
 * The [EventListener.onPlayerError] will be called.
 * [VidiError.BRAND_CONFIG_LOAD_FAILURE] will be sent.
 */

internal object BrandConfigLoadFailureEvent : Lambda<Unit>(1), (EventListener) -> Unit {
    /**
     * The error is always BRAND_CONFIG_LOAD_FAILURE, so one shared object serves every dispatch.
     */
    override fun invoke(it: EventListener) {
        it.onPlayerError(VidiError.BRAND_CONFIG_LOAD_FAILURE)
    }
}
