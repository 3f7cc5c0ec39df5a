package ca.talveno.mobile.android.scoreboard.adapter.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerNotablesListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerProjectedCutListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gaps between the rows of a golf scoreboard card's player list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScoreboardPlayerListGapsTest {

    /**
     * createUnsafe skips LifecycleRegistry's main-thread check; the state stays at its initial
     * value.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun gapsAfter(rows: List<ListItemViewModel>): List<Boolean> {
        val adapter = ScoreboardPlayerListAdapter(owner)
        // The rows go straight to onCurrentListChanged, so there is no diff to wait for before
        // reading the gaps.
        adapter.onCurrentListChanged(mutableListOf(), rows.toMutableList())
        return rows.indices.map { adapter.shouldAddGapAfterItem(it) }
    }

    @Test
    fun aGapFollowsEachRowButTheLastAndNoneTouchesTheProjectedCut() {
        val cut = DividerProjectedCutListItemViewModel("cut", 3, "+3", DefaultI18N())
        val rows = listOf(DividerListItemViewModel("a"), DividerListItemViewModel("b"), cut, DividerListItemViewModel("c"))

        // a→b gets a gap; b has none because the cut follows it; the cut has none after it; c is
        // last.
        assertEquals(listOf(true, false, false, false), gapsAfter(rows))
    }

    @Test
    fun theNotablesDividerTakesNoGapOnEitherSideAndOutOfRangeRowsHaveNone() {
        val notables = DividerNotablesListItemViewModel("notables", DefaultI18N())
        val rows = listOf(DividerListItemViewModel("a"), notables, DividerListItemViewModel("b"), DividerListItemViewModel("c"))

        // a has none because the notables divider follows; the divider none after; b→c a gap; c is
        // last.
        assertEquals(listOf(false, false, true, false), gapsAfter(rows))
        // An index past the end, here on an empty adapter, gives false rather than an exception.
        assertEquals(false, ScoreboardPlayerListAdapter(owner).shouldAddGapAfterItem(7))
    }
}
