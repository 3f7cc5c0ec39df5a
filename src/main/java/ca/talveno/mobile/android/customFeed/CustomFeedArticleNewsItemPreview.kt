package ca.talveno.mobile.android.customFeed

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object CustomFeedArticleNewsItemPreview {

    @Composable
    fun renderArticleNewsItem(factory: VMDViewModelFactoryPreview) {
        // The false argument is passed unchanged to the preview factory's news view model.
        val viewModel = factory.createCustomFeedArticleNewsViewModel(false)
        ArticleNewsItemView(item = viewModel)
    }
}
