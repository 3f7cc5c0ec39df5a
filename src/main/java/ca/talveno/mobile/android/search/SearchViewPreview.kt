package ca.talveno.mobile.android.search

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData

@Suppress("UnusedPrivateMember")
internal object SearchViewPreview {
    @Composable
    fun renderSearchViewPreview(factory: VMDViewModelFactoryPreview) {
        // A null onExit means this preview registers no exit handler, and the sample query seeds
        // the search field.
        val viewModel = factory.createSearchViewModel(
            navigationData = SearchNavigationData(
                query = "Sample search"
            ),
            parentAnalyticsContext = null
        )

        SearchView(viewModel = viewModel)
    }
}
