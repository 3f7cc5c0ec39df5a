package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.foundation.lazy.LazyListState

import ca.talveno.mobile.android.extensions.animateScrollAndCenterItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Centers the row on each newly selected date index.
internal class ScrollToDateCollector(
    private val state: LazyListState,
    private val scope: CoroutineScope
) : FlowCollector<Int> {
    /**
     * Called once per emitted index; each call suspends until its scroll animation finishes.
     */
    override suspend fun emit(value: Int) {
        scrollToCenteredItem(value)
    }

    /**
     * The scroll runs with the collector's scope, the one the composable passed in.
     */
    private suspend fun scrollToCenteredItem(index: Int) {
        state.animateScrollAndCenterItem(index, scope)
    }
}
