package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData

private class ScheduleTableHeaderItemPreviewLambda private constructor() {

    @Composable
    fun render(factory: VMDViewModelFactoryPreview) {
        // This renders the header item in previews with a view model from the preview factory, so
        // no live schedule data is needed.
        ScheduleTableHeaderItemView(
            itemViewModel = factory.createWatchHubScheduleTableHeaderItemViewModel(SchedulePreviewData.tableHeaderItem),
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = ScheduleTableHeaderItemPreviewLambda()
    }
}
