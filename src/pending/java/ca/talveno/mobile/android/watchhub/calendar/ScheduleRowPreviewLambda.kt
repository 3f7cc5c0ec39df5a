package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object ScheduleRowPreviewLambda {
    /**
     * Preview of the row alone, reusing the calendar view model that the row is built from.
     */
    @Composable
    fun renderPreview(it: VMDViewModelFactoryPreview) {
        ScheduleRowView(it.createWatchHubScheduleCalendarViewModel())
    }
}
