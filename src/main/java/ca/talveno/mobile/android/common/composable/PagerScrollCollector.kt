package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.lazy.LazyListState
import ca.talveno.mobile.android.common.composable.IndicatorOrientation.Horizontal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scrolls the dot strip each time a new current page is emitted.
 */
internal class PagerScrollCollector(
    private val listState: LazyListState,
    private val orientation: IndicatorOrientation,
    private val halfDotPx: Float
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        scrollToPage(value)
    }

    // Scrolls so that the dot of the given page sits in the middle of the viewport.
    private suspend fun scrollToPage(page: Int) {
        // Example: with a 300px viewport and a 30px dot, offset = 15 - 150 = -135. The dot starts
        // at 135px, so its centre lands at 150px.
        val viewportSize = listState.layoutInfo.viewportSize
        val offset = if (orientation == Horizontal) {
            (halfDotPx / 2) - viewportSize.width / 2
        } else {
            (halfDotPx / 2) - viewportSize.height / 2
        }
        listState.animateScrollToItem(
            index = page,
            scrollOffset = offset.toInt()
        )
    }

}
