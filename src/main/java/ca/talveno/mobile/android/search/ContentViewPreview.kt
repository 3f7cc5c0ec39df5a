package ca.talveno.mobile.android.search

import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.model.ScrollState
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UnusedPrivateMember")
internal object ContentViewPreview {
    private fun onBackClick() = Unit
    /**
     * Both callbacks are no-ops, so back presses and scrolling have no effect in the preview.
     */
    private fun onScrollStateChange(it: ScrollState) = Unit

    @Composable
    fun renderContentPreview(factory: VMDViewModelFactoryPreview) {
        // The factory supplies sample results, so this preview renders the filled state with a
        // blank query.
        SearchContentView(
            stateFlow = MutableStateFlow(
                factory.createSearchContentData()
            ),
            searchText = MutableStateFlow(""),
            topAppBarState = rememberTopAppBarState(),
            loadMore = ::onBackClick,
            didScrollTo = ::onScrollStateChange
        )
    }
}
