package ca.talveno.mobile.android.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.components.SportsEmptyView
import ca.talveno.mobile.android.ui.components.SportsErrorView
import com.evtara.media.sdk.model.ScrollState
import com.evtara.media.sdk.viewmodel.search.SearchContent
import com.evtara.media.sdk.viewmodel.search.SearchSectionContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@PreviewSmallLarge
@Composable
fun SearchContentViewErrorPreview() {
  SportsPreview {
    SearchContentView(
      stateFlow = MutableStateFlow(SearchContent.Error("Error Description")),
      searchText = MutableStateFlow(""),
      topAppBarState = TopAppBarState(0f, 0f, 0f),
      loadMore = {},
      didScrollTo = {},
    )
  }
}

@PreviewSmallLarge
@Composable
fun SearchContentViewNoResultsPreview() {
  SportsPreview {
    SearchContentView(
      stateFlow = MutableStateFlow(SearchContent.NoResults(message = "No results", icon = R.drawable.generic_team_icon)),
      searchText = MutableStateFlow(""),
      topAppBarState = TopAppBarState(0f, 0f, 0f),
      loadMore = {},
      didScrollTo = {},
    )
  }
}
