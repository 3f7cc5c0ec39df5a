package com.evtara.media.articles.home

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@Composable
fun rememberVideoNestedScrollConnection(
    anchoredDraggableState: AnchoredDraggableState<MiniPlayerState>,
    disableNestedScroll: Boolean
): NestedScrollConnection {
    // The connection is rebuilt only when disableNestedScroll changes, so the flag it captures
    // stays current.
    return remember(disableNestedScroll) {
        object : NestedScrollConnection {
            private fun Float.toVerticalOffset() = Offset(0f, this)

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset =
                when {
                    disableNestedScroll -> Offset.Zero

                    // Only negative y from a user drag is taken here, before the child scrolls.
                    // Fling-driven scroll and positive y pass straight through.
                    available.let { it.y < 0 && source == NestedScrollSource.UserInput } -> {
                        // dispatchRawDelta returns the part the draggable state used, so only that
                        // is reported as consumed. The rest still reaches the child.
                        anchoredDraggableState.dispatchRawDelta(available.y).toVerticalOffset()
                    }

                    else ->                                 Offset.Zero
                }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // After the child has scrolled, any leftover user-drag delta moves the draggable
                // state, in either direction.
                return if (source == NestedScrollSource.UserInput) {
                    anchoredDraggableState.dispatchRawDelta(available.y).toVerticalOffset()
                } else {
                    Offset.Zero
                }
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Upward flings expand the player; downward flings go to the anchor closest to the top.
                if (available.y != 0f) {
                    // The !! throws if no anchors are set.
                    val target = if (available.y > 0f) MiniPlayerState.EXPANDED else anchoredDraggableState.anchors.closestAnchor(0f)!!
                    anchoredDraggableState.animateTo(target)
                    return available
                } else {
                    // With zero velocity left, settle picks the target anchor from the current
                    // offset alone.
                    anchoredDraggableState.settle(available.y)
                    return Velocity.Zero
                }
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // When user scrolls while the peek is not in min case, we snap back to min.
                val toBeConsumed =
                    if (available.y < 0f && anchoredDraggableState.offset > anchoredDraggableState.anchors.minPosition()) {
                        // Returning the full velocity means the child gets none of it, so only the
                        // settle animation runs.
                        anchoredDraggableState.settle(available.y)
                        available
                    } else {
                        Velocity.Zero
                    }

                return toBeConsumed
            }
        }
    }
}
