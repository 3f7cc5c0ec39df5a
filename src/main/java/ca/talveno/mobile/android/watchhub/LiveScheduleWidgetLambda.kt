package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shared renderer for the live schedule widget preview; it keeps no state of its own.
 */
internal class LiveScheduleWidgetLambda {
    companion object {
        val instance = LiveScheduleWidgetLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Builds a fresh view model from the preview factory on each composition.
        LiveScheduleWidgetView(
            vmdViewModelFactoryPreview.createLiveScheduleWidgetViewModel()
        )
    }
}
