package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider

/**
 * Previews the widget title with default styling, position and modifier; the factory parameter is
 * unused.
 */
internal class WatchHubWidgetTitleDefaultLambda {
    companion object {
        val instance = WatchHubWidgetTitleDefaultLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Each composition requests a new main scope with a supervisor job, so a failing child job
        // does not cancel the others.
        WatchHubWidgetTitleView(
            VMDComponents.Button.withWatchHubTitleOrImage(
                title = "Title",
                coroutineScope = CoroutineScopeProvider.provideMainWithSuperviserJob(),
            ),
        )
    }
}
