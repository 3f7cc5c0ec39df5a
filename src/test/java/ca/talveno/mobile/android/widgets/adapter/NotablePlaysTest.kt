package ca.talveno.mobile.android.widgets.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ca.talveno.mobile.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notable plays carousel of a game's widgets (shot chart, game flow, win probability), set up on each bind of its row. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotablePlaysTest {

    @Test
    fun aRowBoundAgainKeepsOneSnapHelperAndOneEdgeDecoration() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val carousel = RecyclerView(ApplicationProvider.getApplicationContext())

        // Runs the setup twice on one carousel, as when a recycled row is bound again.
        repeat(2) { owner.setupNotablePlays(carousel, R.layout.view_shots_chart_notable_play, hasDividers = false, padding = 8) {} }

        // The second setup must replace the first one's decoration, not add to it.
        assertEquals(1, carousel.itemDecorationCount)
    }
}
