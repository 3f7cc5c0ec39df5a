package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData
import korlibs.time.DateTimeTz

object ScheduleCalendarPreviewLambda {

    /**
     * Preview entry that builds a calendar view model from the preview factory.
     */
    @Composable
    fun renderPreview(it: VMDViewModelFactoryPreview) {
        ScheduleCalendarView(it.createWatchHubScheduleCalendarViewModel(SchedulePreviewData.liveScheduleV1Page, DateTimeTz.nowLocal()))
    }
}
