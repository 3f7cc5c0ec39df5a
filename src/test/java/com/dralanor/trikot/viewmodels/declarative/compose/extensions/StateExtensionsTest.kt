package com.dralanor.trikot.viewmodels.declarative.compose.extensions

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateExtensionsTest {

    /**
     * The composition emits no nodes, so the applier does nothing. Only recomposition is observed.
     */
    private object NoNodes : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    @Test
    fun aStateSetBeforeTheScreenListensIsShown() {
        val clock = BroadcastFrameClock()
        runBlocking(clock) {
            val recomposer = Recomposer(coroutineContext)
            // The recomposer must be running before the composition exists, or the first frame has
            // nobody to apply it.
            launch { recomposer.runRecomposeAndApplyChanges() }
            // Lets the launched recomposer loop start before the composition is created.
            yield()
            val viewModel = VMDViewModelImpl(this)
            val shown = mutableListOf<Boolean>()
            // Each composition appends the isHidden value it read, so the list records every
            // drawing.
            Composition(NoNodes, recomposer).setContent { shown += viewModel.observeAsState().value.isHidden }
            viewModel.isHidden = true // after the first drawing, before the screen's listener runs
            // Each round lets coroutines run, publishes snapshot writes and sends a frame for the
            // recomposer to draw. Five rounds leave slack for the order in which these steps
            // settle.
            repeat(5) { yield(); Snapshot.sendApplyNotifications(); clock.sendFrame(0L) }
            recomposer.cancel()
            // One entry per drawing: the initial value, then the value set in between. A lost
            // write would leave only false.
            assertEquals(listOf(false, true), shown)
        }
    }
}
