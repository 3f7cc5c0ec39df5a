package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData
import korlibs.time.DateTimeTz

object ScheduleRowPreviewLambda {
    /**
     * Preview of the row alone, reusing the calendar view model that the row is built from.
     */
    @Composable
    fun renderPreview(it: VMDViewModelFactoryPreview) {
        ScheduleRowView(it.createWatchHubScheduleCalendarViewModel(SchedulePreviewData.liveScheduleV1Page, DateTimeTz.nowLocal()))
    }
}
