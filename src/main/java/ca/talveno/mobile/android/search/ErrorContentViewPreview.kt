package ca.talveno.mobile.android.search

import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.model.ScrollState
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UnusedPrivateMember")
internal object ErrorContentViewPreview {

    private fun onBackClick() = Unit
    /**
     * Both callbacks are no-ops, so back presses and scrolling have no effect in the preview.
     */
    private fun onScrollStateChange(it: ScrollState) = Unit

    @Composable
    fun renderErrorPreview(factory: VMDViewModelFactoryPreview) {
        // The factory supplies an error state, so this preview renders the failure layout with a
        // blank query.
        SearchContentView(
            stateFlow = MutableStateFlow(
                factory.createSearchContentError()
            ),
            searchText = MutableStateFlow(""),
            topAppBarState = rememberTopAppBarState(),
            loadMore = ::onBackClick,
            didScrollTo = ::onScrollStateChange
        )
    }
}
