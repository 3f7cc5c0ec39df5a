package ca.talveno.mobile.android.customFeed

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object CustomFeedArticleThumbnailPreview {

    @Composable
    fun renderThumbnail(factory: VMDViewModelFactoryPreview) {
        // Uses the same news view model as the item preview, rendered at a square 1:1 aspect
        // ratio.
        val viewModel = factory.createCustomFeedArticleNewsViewModel(false)
        CustomFeedArticleThumbnailView(articleNewsViewModel = viewModel, defaultAspectRatio = 1f)
    }
}
