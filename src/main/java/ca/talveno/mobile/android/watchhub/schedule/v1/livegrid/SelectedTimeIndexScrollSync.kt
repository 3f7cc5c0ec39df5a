package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel

import kotlinx.coroutines.CoroutineScope

internal class SelectedTimeIndexScrollSync(
    private val model: WatchHubScheduleLiveGridViewModel,
    private val listState: LazyListState,
    private val scrollable: ScrollableState,
    private val unit: Float
) {

    /**
     * Collects selected time index changes until the calling coroutine is cancelled, turning each
     * one into a programmatic scroll.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.selectedTimeIndex
            .collect(
                collector = TimeIndexScrollCollector(
                    listState = listState,
                    scope = scope,
                    scrollable = scrollable,
                    unit = unit
                )
            )
    }
}
