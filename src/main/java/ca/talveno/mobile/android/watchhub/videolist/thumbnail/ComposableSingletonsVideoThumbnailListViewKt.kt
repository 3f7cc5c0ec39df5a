package ca.talveno.mobile.android.watchhub.videolist.thumbnail

import androidx.compose.runtime.Composable

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

internal object ComposableSingletonsVideoThumbnailListViewKt {
    /**
     * Preview entry that renders the thumbnail list from a factory-built view model.
     */
    val lambda1: @Composable (VMDViewModelFactoryPreview) -> Unit = { VideoThumbnailListView(it.createVideoThumbnailList()) }
}
