package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData

private class WatchHubScheduleV2ViewPreviewLambda private constructor() {

    @Composable
    fun render(factory: VMDViewModelFactoryPreview) {
        WatchHubScheduleV2View(
            watchHubScheduleViewModel = factory.createWatchHubScheduleV2ViewModel(SchedulePreviewData.liveScheduleV2Page),
            darkTheme = true,
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = WatchHubScheduleV2ViewPreviewLambda()
    }
}
