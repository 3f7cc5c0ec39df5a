package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubDateItemViewModel

object ScheduleRowItemLambda {

    /**
     * Renders one date cell of a lazy list; the 11dp by 10dp padding sets the spacing between
     * neighbouring dates.
     */
    @Composable
    fun LazyItemScope.renderRow(itemViewModel: WatchHubDateItemViewModel) {
        ScheduleDateView(
            itemViewModel,
            Modifier.padding(horizontal = 11.dp, vertical = 10.dp)
        )
    }

}
