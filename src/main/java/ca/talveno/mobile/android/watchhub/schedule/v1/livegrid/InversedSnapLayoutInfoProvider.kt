package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyListState

/**
 * Will revert the returned values from a wrapped layout info provider.
 */
@ExperimentalFoundationApi
class InversedSnapLayoutInfoProvider(
    private val wrapped: SnapLayoutInfoProvider
) : SnapLayoutInfoProvider {
    /**
     * Returns approach offset.
     * This implementation will simply return the inverted wrapped implementation.
     */
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float =
        -wrapped.calculateApproachOffset(-velocity, decayOffset)

    /**
     * Velocity is negated going in and the result negated coming out, so a fling of +v is computed
     * as -v by the wrapped provider; e.g. a wrapped offset of 40 for -v becomes -40.
     */
    override fun calculateSnapOffset(velocity: Float): Float =
        -wrapped.calculateSnapOffset(-velocity)
}

/**
 * Inverse the lazy list [SnapLayoutInfoProvider]'s calculateApproachOffset() and calculateSnapOffset() calculations.
 */
@ExperimentalFoundationApi
fun InversedSnapLayoutInfoProvider(
    lazyListState: LazyListState,
    positionInLayout: SnapPosition = SnapPosition.Center
): InversedSnapLayoutInfoProvider {
    // Wraps the standard lazy list provider, snapping to the center unless another position is
    // given, then flips both of its offsets.
    return InversedSnapLayoutInfoProvider(
        wrapped = SnapLayoutInfoProvider(lazyListState = lazyListState, snapPosition = positionInLayout)
    )
}
