package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel

import kotlinx.coroutines.CoroutineScope

internal class ListIndexSnapshotSync(
    private val listState: LazyListState,
    private val model: WatchHubScheduleLiveGridViewModel
) {

    /**
     * Reports the first visible index to the model each time it changes, closing the loop with the
     * scroll sync.
     */
    suspend operator fun invoke() {
        // snapshotFlow emits only when the read value differs from the previous one.
        snapshotFlow {
            getFirstVisibleIndex(listState)
        }.collect(
            collector = ListIndexSelectionCollector(
                listState = listState,
                model = model
            )
        )
    }

    private fun getFirstVisibleIndex(listState: LazyListState): Int =
        listState.firstVisibleItemIndex
}
