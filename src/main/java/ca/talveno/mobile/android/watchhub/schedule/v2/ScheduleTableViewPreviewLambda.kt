package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

private class ScheduleTableViewPreviewLambda private constructor() {

    @Composable
    fun render(factory: VMDViewModelFactoryPreview) {
        // This renders the table in previews with a view model from the preview factory, not a
        // live one.
        ScheduleTableView(
            watchHubScheduleTableViewModel = factory.createWatchHubScheduleTableViewModel(),
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = ScheduleTableViewPreviewLambda()
    }
}
