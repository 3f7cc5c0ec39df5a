package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shared renderer for the showcase carousel preview.
 */
internal class ShowcaseCarouselPreviewLambda {
    companion object {
        val instance = ShowcaseCarouselPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // The carousel width is fixed at 480 dp here rather than taken from the surrounding
        // layout.
        ShowcaseCarouselView(vmdViewModelFactoryPreview.createShowcaseCarouselViewModel(), maxWidth = 480.dp)
    }
}
