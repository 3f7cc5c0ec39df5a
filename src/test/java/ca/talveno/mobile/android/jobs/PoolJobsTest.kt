package ca.talveno.mobile.android.jobs

import androidx.lifecycle.ViewModelProvider
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.common.App
import com.zenvazo.grandpool.GPMainActivity
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The pool game's jobs from the start, with the data of src/test/resources/jobs/pool/main: the pool's
 * configuration and its API's answers for a signed-in user (a pooler, the pool, a group, injuries, the standings, a
 * second pooler) on port 8180. One App a process, as on a device: the user signs in, the pool's link opens the hub,
 * then its tabs are tapped.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class PoolJobsTest {

    /** Waits (the pool's answers come in the background) until the top screen shows each of [texts]. */
    private fun assertShows(vararg texts: String) {
        val end = System.currentTimeMillis() + 15_000
        fun views() = AppStart.viewTree(AppStart.top()!!)
        while (!texts.all { views().contains("\"$it\"") } && System.currentTimeMillis() < end) AppStart.settle(500)
        val views = views()
        texts.forEach { assertTrue("\"$it\" not shown:\n$views", views.contains("\"$it\"")) }
        // What was laid out starts its effects (the screen's navigation among them) before the next tap.
        AppStart.settle(1_000)
    }

    @Test
    fun thePoolJobsFromTheStart() {
        AppStart.serve("src/test/resources/jobs/pool/main", PORT)
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)
        AppStart.signIn("fan@talveno.test", "secret")

        // The pool's link opens the hub over the app (the first start's onboarding over both, skipped) on its home:
        // the pooler, the pool standing and points, the group and the pool's hot player.
        AppStart.launch(AppStart.intent("talveno://app/grandpool/hub/home"), settleMillis = 5_000)
        AppStart.tap("Skip", settleMillis = 3_000)
        assertTrue("${AppStart.top()}", AppStart.top() is GPMainActivity)
        assertShows("ALEX TREMBLAY", "3rd", " / 1250 ", "245", "OFFICE LEAGUE", "Suzuki")

        // The tabs: the injuries of the pool's players, then the pooler's roster to trade.
        AppStart.tap("INJURIES", settleMillis = 3_000)
        assertShows("Cole Caufield", "Upper-body injury, day to day", "DAY-TO-DAY", "Morgan Rielly")
        AppStart.tap("TRADES", settleMillis = 3_000)
        assertShows("OTHER TRADES", "Caufield", "Hutson")

        // The standings: the user's groups, the experts and every pooler; a pooler's row opens that pooler's profile.
        AppStart.tap("STANDINGS", settleMillis = 3_000)
        assertShows("OFFICE LEAGUE", "EXPERTS", "JADE ROY", "SAM GAGNON", "251")
        AppStart.tap("SAM GAGNON", settleMillis = 3_000)
        assertShows("SAM GAGNON", "2nd", "Matthews", "118")

        // The user's own team: the pooler's points and roster by category.
        AppStart.tap("MY TEAM", settleMillis = 3_000)
        assertShows("ALEX TREMBLAY", "CENTRES", "Suzuki", "DEFENCE", "Hutson")

        // A dark mode switch recreates the hub and keeps the game's state; the game's close then closes the hub shown.
        val hub = AppStart.recreateTop()
        assertShows("ALEX TREMBLAY", "CENTRES")
        ViewModelProvider(hub as GPMainActivity)[GPRootViewModelController::class.java].viewModel.navigationController.dismissGP()
        assertTrue(hub.isFinishing)
    }

    private companion object {
        const val PORT = 8180
    }
}
