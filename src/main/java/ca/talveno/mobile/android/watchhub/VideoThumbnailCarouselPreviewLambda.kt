package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shared renderer for the thumbnail carousel preview.
 */
internal class VideoThumbnailCarouselPreviewLambda {
    companion object {
        val instance = VideoThumbnailCarouselPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Creates the view model from the preview factory on each composition.
        VideoThumbnailCarouselView(vmdViewModelFactoryPreview.createThumbnailCarouselViewModel())
    }
}
