package ca.zenvazo.optinlibrary

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptInFlowTest {

    @Test
    fun withoutAConfigTheFlowAnswersNotAppropriateOnTheUiThread() {
        // A real activity is needed, but no config was ever set on the singleton.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<Pair<OptIn.DecisionState, Boolean>>()
        // Without a config, the flow must neither open its screen nor throw. It answers through
        // the listener instead.
        OptIn.getInstance().getDecisionState(activity, object : OptIn.OptInListener {
            override fun onOptInActivityOpened() = throw AssertionError("no screen without a config")
            override fun onDecisionStateResponse(decisionState: OptIn.DecisionState) {
                answers += decisionState to (Looper.myLooper() == Looper.getMainLooper())
            }
        })
        // Idling delivers an answer posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // There is exactly one answer, and it arrived on the main thread.
        assertEquals(listOf(OptIn.DecisionState.NOT_APPROPRIATE to true), answers)
    }
}
