package ca.zenvazo.lib.vidi.analytics.braze

import android.os.Bundle
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_PLAYED
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_WATCHED
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_75
import com.appboy.Appboy

/**
 * Logs "watched" for milestone 75 and "played" for any other milestone, which in practice is
 * milestone 0.
 */
class BrazeEventHandler(private val brazeInstance: Appboy) {
    fun onMilestone(milestone: Int, bundle: Bundle) {
        val eventName = when (milestone) {
            MILESTONE_75 -> EVENT_WATCHED
            else -> EVENT_PLAYED
        }

        brazeInstance.logCustomEvent(eventName, bundle.getEventProperties())
    }
}
