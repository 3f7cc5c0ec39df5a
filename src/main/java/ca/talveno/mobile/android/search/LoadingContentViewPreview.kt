package ca.talveno.mobile.android.search

import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.model.ScrollState
import com.evtara.media.sdk.viewmodel.search.SearchContent
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UnusedPrivateMember")
internal object LoadingContentViewPreview {

    private fun onBackClick() = Unit
    /**
     * The scroll state is ignored, so scrolling in the preview is never reported anywhere.
     */
    private fun onScrollStateChange(it: ScrollState) = Unit

    @Composable
    fun renderLoadingPreview(factory: VMDViewModelFactoryPreview) {
        // An empty section list shows the loading state without any sections, and the
        // empty query leaves the search field blank.
        SearchContentView(
            stateFlow = MutableStateFlow(
                SearchContent.Loading(
                    sections = emptyList()
                )
            ),
            searchText = MutableStateFlow(""),
            topAppBarState = rememberTopAppBarState(),
            loadMore = ::onBackClick,
            didScrollTo = ::onScrollStateChange
        )
    }
}
