package ca.talveno.mobile.android.web

import android.os.Looper
import ca.talveno.mobile.android.web.interfaces.VideoPlayerJavascriptInterface
import ca.talveno.mobile.android.web.interfaces.WebVideoPlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebVideoBridgeTest {

    private val calls = mutableListOf<String>()
    private val listener = object : WebVideoPlayerEventListener {
        override fun login(contentId: String) { calls += "login:$contentId" }
        override fun login() { calls += "login" }
        override fun logout() { calls += "logout" }
        override fun launchContent(contentId: String) { calls += "launch:$contentId" }
    }

    @Test
    fun pageCallsReachTheListenerOnTheMainThreadInOrder() {
        val bridge = VideoPlayerJavascriptInterface(listener)
        // Page calls arrive off the main thread, as calls into a JavaScript interface do.
        val pageThread = Thread {
            bridge.login("c1")
            // An empty content id reaches the listener as login() without an id.
            bridge.login("")
            bridge.launchContent("c2")
            bridge.logout()
        }
        pageThread.start()
        pageThread.join()
        // Nothing has reached the listener yet: the bridge posts to the main looper instead of
        // calling directly.
        assertEquals(emptyList<String>(), calls)

        // Robolectric runs posted main-thread work only when the looper is idled; it runs in
        // posting order.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("login:c1", "login", "launch:c2", "logout"), calls)
    }
}
