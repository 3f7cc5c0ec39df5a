package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shared renderer for the media carousel preview.
 */
internal class MediaCarouselPreviewLambda {
    companion object {
        val instance = MediaCarouselPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Creates the view model from the preview factory on each composition.
        MediaCarouselView(vmdViewModelFactoryPreview.createMediaCarouselViewModel())
    }
}
