package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Scrolls the list so the selected time index becomes the first visible item.
 */
internal class TimeIndexScrollCollector(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val scrollable: ScrollableState,
    private val unit: Float
) : FlowCollector<Int> {

    /**
     * Suspends only until the scroll is launched, not until it finishes.
     */
    private suspend fun scrollIfIndexChanged(selectedIndex: Int) {
        // Nothing to do if the selected index is already the first visible one.
        if (listState.firstVisibleItemIndex == selectedIndex) return

        with(scope) {
            launch {

                scrollable.stopScroll(
                    /* PreventUserInput prevents the user backed scroll to interfere with the
                     * programmatic scroll.
                     */
                    scrollPriority = MutatePriority.PreventUserInput
                )

                // Distance is the index difference times unit times 30, minus the current offset.
                // Example: unit 2, from index 1 offset 10 to index 3 gives 2*2*30 - 10 = 110.
                val scrollValue = (selectedIndex.minus(listState.firstVisibleItemIndex)
                        .times(unit).times(30) + listState.firstVisibleItemScrollOffset.unaryMinus()
                )

                // Negated because the distance is computed from the target back to the current
                // position.
                scrollable.scrollBy(
                    value = -scrollValue
                )
            }
        }
    }

    override suspend fun emit(value: Int) {
        scrollIfIndexChanged(value)
    }
}
