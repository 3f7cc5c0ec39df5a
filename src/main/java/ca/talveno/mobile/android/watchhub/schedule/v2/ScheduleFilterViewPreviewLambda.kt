package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

private class ScheduleFilterViewPreviewLambda private constructor() {

    @Composable
    fun render(factory: VMDViewModelFactoryPreview) {
        // This renders the filter view in previews with a view model from the preview factory, not
        // a live one.
        ScheduleFilterView(
            model = factory.createWatchHubScheduleFilterViewModel(),
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = ScheduleFilterViewPreviewLambda()
    }
}
