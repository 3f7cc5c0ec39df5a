package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel

/**
 * Holds one shared instance so callers reuse a single renderer instead of allocating one per
 * composition.
 */
internal class IconRotatorWatchHubWidgetLambda {
    companion object {
        val instance = IconRotatorWatchHubWidgetLambda()
    }

    /**
     * Casts the success state without a check, so a preview factory whose watch hub state is not a
     * DataStateViewModel throws ClassCastException here.
     */
    @Composable
    fun render(factory: VMDViewModelFactoryPreview) {
        // Previews the first icon rotator widget of the watch hub.
        IconRotatorWatchHubWidgetView(
            (factory.createWatchHubViewModel().stateViewModel.success as WatchHubViewModel.DataStateViewModel)
                .widgetList.elements.first {
                    // first throws NoSuchElementException when the widget list holds no
                    // IconRotator, so the preview data must include at least one.
                    it is WatchHubWidgetViewModel.IconRotator
                } as WatchHubWidgetViewModel.IconRotator
        )
    }
}
