package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.IdentifiableGridSpanViewModel

internal class GridItemContent(
    private val items: List<*>,
    private val listState: LazyListState
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {

        // The cast fails if an item is not an IdentifiableGridSpanViewModel; the index and list
        // state are forwarded for scroll-aware rendering.
        val itemViewModel = items[index] as IdentifiableGridSpanViewModel

        ScheduleItemCell(
            model = itemViewModel,
            i = index,
            state = listState
        )
    }
}
