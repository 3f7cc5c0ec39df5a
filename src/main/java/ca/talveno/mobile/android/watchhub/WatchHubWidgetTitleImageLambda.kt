package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider

/**
 * Previews the title built with an image URL, to show the image variant instead of plain text.
 */
internal class WatchHubWidgetTitleImageLambda {
    companion object {
        val instance = WatchHubWidgetTitleImageLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Both a label and an image URL are given, so the helper has both to choose from when
        // building the title button.
        WatchHubWidgetTitleView(
            VMDComponents.Button.withWatchHubTitleOrImage(
                title = "Title",
                imageUrl = "https://images.example/ImageProvider/assetimage?seoID=logo-color",
                coroutineScope = CoroutineScopeProvider.provideMainWithSuperviserJob(),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
