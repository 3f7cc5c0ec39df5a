package com.evtara.media.articles.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.math.sign

const val MIN_PAGER_SCROLL_FRACTION = 0.0

@OptIn(ExperimentalFoundationApi::class)
class ArticleVerticalPagerNestedScrollConnection(
    private val state: PagerState
) : NestedScrollConnection {

    // While a page is partially scrolled, the pager consumes the scroll first so it settles on a page
    @OptIn(ExperimentalFoundationApi::class)
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only intercepts while the pager sits between pages; at a settled page the scroll passes
        // through untouched.
        if (abs(state.currentPageOffsetFraction) > MIN_PAGER_SCROLL_FRACTION) {
            // The bounds run from the current page edge to the next page edge. With fraction 0.25,
            // pageSize 1000 and spacing 0, minOffset is 250 and maxOffset is -750.
            var minOffset = state.currentPageOffsetFraction * state.layoutInfo.pageSize
            var maxOffset = minOffset + ((state.layoutInfo.pageSize + state.layoutInfo.pageSpacing) * -sign(state.currentPageOffsetFraction))

            // For a positive fraction the bounds come out reversed, so they are swapped to keep
            // coerceIn valid; the example becomes -750..250.
            if (state.currentPageOffsetFraction > 0) {
                maxOffset = minOffset.also { minOffset = maxOffset }
            }

            val newOffset = available.y.coerceIn(minimumValue = minOffset, maximumValue = maxOffset)
            // The delta is negated for the pager, and the amount it actually consumed is reported
            // back, so the remainder still reaches the children.
            val yOffset = state.dispatchRawDelta(-newOffset)

            return available.copy(y = -yOffset)
        }
        return Offset.Zero
    }

    /**
     * Leftover horizontal velocity is dropped, while vertical velocity is returned as unconsumed.
     */
    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity = available.copy(x = 0f)

    // Leftover scroll from a side effect (e.g. a fling) cancels the running gesture
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.SideEffect && available != Offset.Zero) {
            throw CancellationException()
        }
        return Offset.Zero
    }
}
