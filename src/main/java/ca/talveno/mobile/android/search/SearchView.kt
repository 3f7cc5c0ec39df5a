@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ca.talveno.mobile.android.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.ui.components.DefaultRootScaffold
import ca.talveno.mobile.android.ui.components.SportsSearchTextField

import com.evtara.media.sdk.model.ScrollState
import com.evtara.media.sdk.viewmodel.search.SearchViewModel
import com.dralanor.pilot.components.ui.PilotLifecycleView

/**
 * Android search view.
 *
 * @param viewModel View model used for the search screen
 */
@Composable
fun SearchView(viewModel: SearchViewModel, modifier: Modifier = Modifier) {
    PilotLifecycleView(viewModel) {
        // One app bar state is shared by the scaffold and SearchContentView, so scrolling the
        // results drives the top app bar.
        val topAppBarState = rememberTopAppBarState()
        // The scaffold's padding is consumed before imePadding, so the keyboard inset only adds
        // space beyond what the bars already cover. Without this, the bottom gap would be counted
        // twice.
        DefaultRootScaffold(
            topAppBarContent = viewModel.topAppBarContent,
            modifier = modifier,
            state = topAppBarState
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .background(color = SportsTheme.colors.secondaryBackgroundColor)
                    .padding(paddingValues = paddingValues)
                    .consumeWindowInsets(paddingValues)
                    .imePadding(), // Let the layout resize for the keyboard
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The background spans the full width, while the field inside is capped at
                // maxWidth and centred on wide screens.
                Box(
                    modifier = Modifier
                        .background(color = SportsTheme.colors.primaryBackgroundColor)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    SportsSearchTextField(
                        searchTextField = viewModel.searchTextField,
                        modifier = Modifier
                            .widthIn(max = SportsTheme.dimensions.maxWidth)
                            .fillMaxWidth()
                            .padding(contentPadding)
                    )
                }

                // Categories
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp)
                        .background(color = SportsTheme.colors.primaryBackgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    // The categories get the same horizontal contentPadding as the search field,
                    // so both rows line up at the same edge.
                    CategoriesView(
                        buttons = viewModel.categoryButtons,
                        contentPadding = PaddingValues(horizontal = contentPadding),
                        modifier = Modifier.widthIn(max = SportsTheme.dimensions.maxWidth)
                    ) { SearchButtonPreview.renderSelectableButton(it) }
                }

                // Main content
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), // Expand to take remaining space
                    contentAlignment = Alignment.TopStart
                ) {
                    // The callbacks are remembered per viewModel, so recomposition keeps the same
                    // lambda instances. They are rebuilt only when viewModel changes.
                    SearchContentView(
                        stateFlow = viewModel.content,
                        searchText = viewModel.searchTextField.textField.text,
                        topAppBarState = topAppBarState,
                        loadMore = remember(viewModel) {
                            { viewModel.loadMore() }
                        },
                        didScrollTo = remember(viewModel) {
                            { scrollState: ScrollState -> viewModel.didScroll(scrollState) }
                        },
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .widthIn(max = SportsTheme.dimensions.maxWidth)
                            .fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * This is the shared inset for the search field and the category row. Changing it moves both rows
 * together.
 */
val contentPadding = 16.dp

@PreviewSmallLarge
@Composable
fun SearchViewPreview() {
    SportsPreview {}
}
