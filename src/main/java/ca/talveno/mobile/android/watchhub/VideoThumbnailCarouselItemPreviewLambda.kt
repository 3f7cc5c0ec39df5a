package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Previews a single thumbnail carousel item on the theme's primary background.
 */
internal class VideoThumbnailCarouselItemPreviewLambda {
    companion object {
        val instance = VideoThumbnailCarouselItemPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // The themed background matches the screen the item normally sits on, so the preview shows
        // the item's real contrast.
        Box(
            modifier = Modifier.background(SportsTheme.colors.primaryBackgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // Passes false to the loading item factory and spans the full width of the box.
            VideoThumbnailCarouselItemView(
                itemViewModel = vmdViewModelFactoryPreview.createLoadingThumbnailCarouselItemViewModel(false),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
