package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData

/**
 * Preview entry point that builds the live grid from the preview factory's view model.
 */
internal object LiveGridPreviewLambda {
    @Composable
    fun renderLiveGrid(
        viewModelLambdaData: VMDViewModelFactoryPreview
    ) = ScheduleLiveGridView(watchHubScheduleLiveGridViewModel = viewModelLambdaData.createWatchHubScheduleLiveGridViewModel(SchedulePreviewData.liveScheduleV1Page))
}
