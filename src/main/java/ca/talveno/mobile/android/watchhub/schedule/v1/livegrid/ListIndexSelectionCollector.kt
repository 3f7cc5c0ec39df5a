package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.lazy.LazyListState

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class ListIndexSelectionCollector(
    private val listState: LazyListState,
    private val model: WatchHubScheduleLiveGridViewModel
) : FlowCollector<Int> {

    /**
     * Skipped while the list has no items, so an empty or not yet laid out list never resets the
     * selection to 0.
     */
    private suspend fun applySelectedIndex(firstIndex: Int) {
        if (listState.layoutInfo.totalItemsCount > 0) {
            model.setSelectedTimeIndex(firstIndex)
        }
    }

    override suspend fun emit(value: Int) {
        applySelectedIndex(value)
    }
}
