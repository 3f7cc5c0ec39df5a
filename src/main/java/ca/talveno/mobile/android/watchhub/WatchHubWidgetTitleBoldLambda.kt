package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider

/**
 * Previews the widget title forced to bold text across the full width.
 */
internal class WatchHubWidgetTitleBoldLambda {
    companion object {
        val instance = WatchHubWidgetTitleBoldLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // forceBold overrides whatever weight the title would otherwise get; the button gets a new
        // main supervisor scope on each composition.
        WatchHubWidgetTitleView(
            VMDComponents.Button.withWatchHubTitleOrImage(
                title = "Title",
                coroutineScope = CoroutineScopeProvider.provideMainWithSuperviserJob(),
            ),
            modifier = Modifier.fillMaxWidth(),
            forceBold = true
        )
    }
}
