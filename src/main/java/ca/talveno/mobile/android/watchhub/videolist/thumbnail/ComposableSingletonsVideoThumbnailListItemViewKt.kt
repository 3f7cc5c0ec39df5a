package ca.talveno.mobile.android.watchhub.videolist.thumbnail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

internal object ComposableSingletonsVideoThumbnailListItemViewKt {
    /**
     * Preview of a loading thumbnail item with the flag off.
     */
    val lambda1: @Composable (VMDViewModelFactoryPreview) -> Unit = { VideoThumbnailListItemView(Modifier, it.createLoadingThumbnailCarouselItemViewModel(false)) }

    /**
     * Same loading item with the flag on, to compare both states.
     */
    val lambda2: @Composable (VMDViewModelFactoryPreview) -> Unit = { VideoThumbnailListItemView(Modifier, it.createLoadingThumbnailCarouselItemViewModel(true)) }
}
