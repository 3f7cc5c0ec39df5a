package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.common.composable.VMDIconButton
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel

/**
 * Emits a 56dp calendar icon button followed by the date row, both driven by one view model.
 */
@Composable
fun ScheduleCalendarView(viewModel: WatchHubScheduleCalendarViewModel) {
    val calendarButton = viewModel.calendarButton

    VMDIconButton(Modifier.size(56.dp), calendarButton) {
        ScheduleCalendarImageLambda.renderImage(this)
    }
    // Placed after the button within the caller's layout, which decides whether they stack or sit
    // side by side.
    ScheduleRowView(viewModel)
}
