package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shared renderer for the video recommendations preview.
 */
internal class VideoRecommendationsPreviewLambda {
    companion object {
        val instance = VideoRecommendationsPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Builds the view model from the preview factory on each composition.
        VideoRecommendationsView(vmdViewModelFactoryPreview.createVideoRecommendationsViewModel())
    }
}
