package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import ca.talveno.mobile.android.watchhub.schedule.SchedulePreviewData

private class ScheduleTableRowItemPreviewLambda private constructor() {

    @Composable
    fun render(factory: VMDViewModelFactoryPreview) {
        // This renders a row item in previews with the generic table item view model from the
        // preview factory.
        ScheduleTableRowItemView(
            model = factory.createWatchHubScheduleTableItemViewModel(SchedulePreviewData.tableRowItem),
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = ScheduleTableRowItemPreviewLambda()
    }
}
