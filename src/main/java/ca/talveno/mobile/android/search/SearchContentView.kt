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
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContent
import com.evtara.media.sdk.resource.ZenvaZoImageResources

@Composable
fun SearchContentView(
  stateFlow: StateFlow<SearchContent>,
  searchText: StateFlow<String>,
  topAppBarState: TopAppBarState,
  loadMore: () -> Unit,
  didScrollTo: (ScrollState) -> Unit,
  modifier: Modifier = Modifier,
) {
  val state = stateFlow.collectAsState()
  val searchTextValue = searchText.collectAsState()
  // Remembered for the whole composable, so positions survive switching between queries while this
  // view stays composed.
  val gridStates = remember {
    mutableStateMapOf<String, LazyListState>()
  }

  val content = currentContent(state)
  val sections = remember(content) {
    when (content) {
      is SearchContent.Data -> content.sections
      else -> emptyList()
    }
  }

  // one list state per first section id, so each result set keeps its own scroll position
  val listState = remember(sections) {
    // With no sections a fresh state is made and not stored, so an empty result never claims a
    // slot in the map.
    sections.firstOrNull()?.id?.let { gridStates.getOrPut(it) { LazyListState() } } ?: LazyListState()
  }

  val textValue = currentText(searchTextValue)
  // A new query always starts from the top, even when the first section id and so the list state
  // are reused.
  LaunchedEffect(textValue) {
    listState.scrollToItem(0)
  }

  // Runs after every successful composition, so the offset is cleared on each frame showing error,
  // loading, no results or history.
  SideEffect {
    val snapshot = currentContent(state)
    when (snapshot) {
      is SearchContent.Data -> Unit
      // reset the app bar offset whenever no results list is shown
      else -> topAppBarState.contentOffset = 0f
    }
  }

  when (val snapshot = currentContent(state)) {
    is SearchContent.Error -> SportsErrorView(
      errorContent = snapshot.error,
      modifier = modifier
    )

    is SearchContent.Data -> DataContent(snapshot, listState, loadMore, didScrollTo, modifier)
    is SearchContent.Loading -> {
      LoadingContent(
        content = snapshot.sections,
        state = listState,
        modifier = modifier
      )
    }

    is SearchContent.NoResults -> SportsEmptyView(
      icon = snapshot.icon,
      message = snapshot.message,
      modifier = modifier
    )

    is SearchContent.History -> SearchHistoryView(content = snapshot, modifier = modifier)
  }
}

@Composable
private fun DataContent(
  data: SearchContent.Data,
  state: LazyListState,
  loadMore: () -> Unit,
  didScrollTo: (ScrollState) -> Unit,
  modifier: Modifier,
) {
  // managing scroll
  val isAtEnd = remember(state) { derivedStateOf { state.isLastItemVisible } }
  // Keyed on the boolean, so loadMore runs once per transition into the end, not on every scroll
  // frame while the last item stays visible.
  LaunchedEffect(isAtEnd.value) {
    if (isAtEnd.value) loadMore()
  }

  LaunchedEffect(state) {
    // Emits only when the index or offset actually changes, pairing both so a scroll within one
    // item is still reported.
    snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
      .collect { (index, offset) ->
        if (data.sections.firstOrNull()?.id != null) {
          didScrollTo(ScrollState.Android(index = index, scrollOffset = offset))
        }
      }
  }

  // Restores the saved position only when the first section id changes, i.e. a new result set;
  // later updates to data with the same id leave the user's scroll alone.
  LaunchedEffect(data.sections.firstOrNull()?.id) {
    (data.scrollState as? ScrollState.Android)?.let {
      state.scrollToItem(it.index, it.scrollOffset)
    }
  }

  SearchContentListView(data.sections, data.isLoading, state, modifier)
}

private val LazyListState.isLastItemVisible: Boolean
  get() {
    val last = layoutInfo.visibleItemsInfo.lastOrNull()
    // A single visible item at index 0 counts as not at the end, so an empty or one-row list never
    // triggers loadMore on first layout.
    if (last?.index == 0) return false
    return last?.index == layoutInfo.totalItemsCount - 1
  }

@Composable
private fun LoadingContent(
  content: List<SearchSectionContent>,
  state: LazyListState,
  modifier: Modifier
) {
  // Loading passes false for isLoading and true for the trailing flag, so placeholder sections
  // render with the shared list state and keep its position.
  SearchContentListView(content, false, state, modifier, true)
}

@PreviewSmallLarge
@Composable
fun SearchContentViewLoadingPreview() {
  SportsPreview {
    SearchContentView(
      stateFlow = MutableStateFlow(SearchContent.Loading(listOf())),
      searchText = MutableStateFlow(""),
      loadMore = {},
      didScrollTo = {},
      topAppBarState = TopAppBarState(0f, 0f, 0f),
    )
  }
}

@PreviewSmallLarge
@Composable
fun SearchContentViewDataPreview() {
  SportsPreview {
    SearchContentView(
      stateFlow = MutableStateFlow(
        SearchContent.Data(
          sections = listOf(),
          isLoading = true,
        ),
      ),
      searchText = MutableStateFlow(""),
      topAppBarState = TopAppBarState(0f, 0f, 0f),
      loadMore = {},
      didScrollTo = {},
    )
  }
}

@PreviewSmallLarge
@Composable
fun SearchContentViewErrorPreview() {
  SportsPreview {
    SearchContentView(
      stateFlow = MutableStateFlow(SearchContent.Error(ErrorContent(title = "", message = "Error Description", icon = ZenvaZoImageResources.ERROR_ICON))),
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
      stateFlow = MutableStateFlow(SearchContent.NoResults(message = "No results", icon = ZenvaZoImageResources.TEAM_PLACEHOLDER)),
      searchText = MutableStateFlow(""),
      topAppBarState = TopAppBarState(0f, 0f, 0f),
      loadMore = {},
      didScrollTo = {},
    )
  }
}

private fun currentContent(state: State<SearchContent>) = state.value
private fun currentText(state: State<String>) = state.value
