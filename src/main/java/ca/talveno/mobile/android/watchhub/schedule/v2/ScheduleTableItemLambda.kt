package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row.WatchHubScheduleTableRowViewModel

private class ScheduleTableItemLambda private constructor() {

    @Composable
    fun render(
        lazyItemScope: LazyItemScope,
        index: Int,
        tableItemViewModel: WatchHubScheduleTableItemViewModel,
    ) {
        // Only the header and row subtypes are handled. Any other item type renders nothing.
        when (tableItemViewModel) {
            is WatchHubScheduleTableHeaderViewModel -> {
                ScheduleTableHeaderItemView(
                    itemViewModel = tableItemViewModel,
                )
            }
            is WatchHubScheduleTableRowViewModel -> {
                // Alternate row backgrounds
                val backgroundColor = if (index % 2 == 0) {
                    Color.Transparent
                } else {
                    SportsTheme.colors.quaternaryBackgroundColor
                }

                ScheduleTableRowItemView(
                    model = tableItemViewModel,
                    modifier = Modifier.background(backgroundColor),
                )
            }
        }
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = ScheduleTableItemLambda()
    }
}

/**
 * One item of the schedule table: a header, or a row whose background alternates with [index].
 */
@Composable
internal fun LazyItemScope.ScheduleTableItemView(index: Int, tableItemViewModel: WatchHubScheduleTableItemViewModel) {
    ScheduleTableItemLambda.instance.render(this, index, tableItemViewModel)
}
