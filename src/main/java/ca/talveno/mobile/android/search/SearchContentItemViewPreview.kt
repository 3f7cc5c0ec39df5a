package ca.talveno.mobile.android.search

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.search.SearchItemContent
import com.dralanor.pilot.components.PilotRemoteImage

@Suppress("UnusedPrivateMember")
internal object SearchContentItemViewPreview {
    private fun onArticleClick() = Unit

    @Composable
    fun renderItemPreview(factory: VMDViewModelFactoryPreview) {
        // The empty id and fixed text are placeholders; only the title, date and thumbnail are
        // drawn.
        SearchContentItemView(
            item = SearchItemContent.Article(
                id = "",
                title = "Result item",
                publishedDate = "One hour ago",
                thumbnail = PilotRemoteImage(
                    url = "https://placehold.co/600x400",
                ),
                tapAction = ::onArticleClick
            )
        )
    }
}
