package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Previews one video thumbnail built from the same loading item factory used for carousel items.
 */
internal class VideoThumbnailPreviewLambda {
    companion object {
        val instance = VideoThumbnailPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Passes an empty Modifier, so the thumbnail takes only its own intrinsic size.
        VideoThumbnailView(
            modifier = Modifier,
            itemViewModel = vmdViewModelFactoryPreview.createLoadingThumbnailCarouselItemViewModel(false),
        )
    }
}
