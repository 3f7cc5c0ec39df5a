package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the given list and every sibling by the same negated delta, one after another, so the
 * lists stay aligned.
 */
val ScrollListStatesLambda: suspend (LazyListState, Float, List<LazyListState>) -> Unit = { state, delta, siblings ->
    state.scrollBy(-delta)
    for (sibling in siblings) {
        sibling.scrollBy(-delta)
    }
}
