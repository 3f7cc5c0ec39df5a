package ca.talveno.mobile.android.binding

import android.os.Looper
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CancellableLifecycleOwnerTest {

    /** Made off the main thread (as a list row's owner is) and cancelled on it at once: started, then destroyed. */
    @Test
    fun aCancelOnTheMainThreadRunsAfterTheStartPostedFromAnotherThread() {
        var owner: CancellableLifecycleOwner? = null
        // join makes sure the owner exists before cancel. Its start is posted to the main looper
        // and has not run yet.
        Thread { owner = CancellableLifecycleOwner() }.apply { start(); join() }
        owner!!.cancel()
        // Running the posted start still leaves the owner destroyed, so the cancel is not undone.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.DESTROYED, owner!!.lifecycle.currentState)
    }
}
