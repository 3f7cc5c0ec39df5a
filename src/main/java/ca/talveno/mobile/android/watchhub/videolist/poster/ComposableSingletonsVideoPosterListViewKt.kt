package ca.talveno.mobile.android.watchhub.videolist.poster

import androidx.compose.runtime.Composable

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

internal object ComposableSingletonsVideoPosterListViewKt {
    /**
     * Preview entry that renders the poster list from a view model built by the preview factory.
     */
    val lambda1: @Composable (VMDViewModelFactoryPreview) -> Unit = { VideoPosterListView(it.createVideoPosterList()) }
}
