package ca.talveno.mobile.android.watchhub.schedule.v1

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData

/**
 * Renders the schedule view with a preview view model, always in dark mode.
 */
private object PreviewLambda {
    @Composable
    fun renderPreview(factory: VMDViewModelFactoryPreview) {
        WatchHubScheduleV1View(
            watchHubScheduleViewModel = factory.createWatchHubScheduleV1ViewModel(SchedulePreviewData.liveScheduleV1Page),
            isDarkTheme = true,
        )
    }
}
