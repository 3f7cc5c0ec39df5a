package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider

/**
 * Previews the widget title with its button placed at the bottom across the full width.
 */
internal class WatchHubWidgetTitleBottomLambda {
    companion object {
        val instance = WatchHubWidgetTitleBottomLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // BOTTOM changes only where the button sits; the label and scope match the default title
        // preview.
        WatchHubWidgetTitleView(
            VMDComponents.Button.withWatchHubTitleOrImage(
                title = "Title",
                coroutineScope = CoroutineScopeProvider.provideMainWithSuperviserJob(),
            ),
            modifier = Modifier.fillMaxWidth(),
            position = ButtonPosition.BOTTOM,
        )
    }
}
