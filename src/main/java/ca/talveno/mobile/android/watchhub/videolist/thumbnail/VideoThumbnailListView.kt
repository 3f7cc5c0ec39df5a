package ca.talveno.mobile.android.watchhub.videolist.thumbnail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun VideoThumbnailListView(videoThumbnailListViewModel: VideoThumbnailListViewModel) {
    val viewModel by videoThumbnailListViewModel.observeAsState()
    SportsTheme {
        Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            VMDNavigationBarView(viewModel.navigationBar)
            // The weight makes the content area take all height left below the navigation bar.
            val contentModifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = SportsTheme.colors.primaryBackgroundColor)
            // Success takes precedence over error, and error over pending, so a stale error is
            // never shown once data has arrived; if all three are null the crossfade target is
            // null and nothing renders.
            val viewModelToRender = viewModel.stateViewModel.success
                    ?: viewModel.stateViewModel.error ?: viewModel.stateViewModel.pending
            SportsStateCrossfade(viewModelToRender) { targetViewModel ->
                // Success and pending states share the same type and render the same content
                when (targetViewModel) {
                    is VideoThumbnailListViewModel.DataStateViewModel -> Content(contentModifier, targetViewModel)
                    is GenericErrorViewModel -> GenericRetryableErrorView(contentModifier, targetViewModel)
                }
            }
        }
        val systemUiController = rememberSystemUiController()
        val requiredNavigationBarColor = SportsTheme.colors.primaryNavBarColor
        // Keyed on Unit so the navigation bar colour is applied once when this view enters
        // composition, not on every recomposition; the colour is read outside the effect because
        // it comes from a composable theme.
        LaunchedEffect(Unit) {
            systemUiController.setNavigationBarColor(color = requiredNavigationBarColor)
        }
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, model: VideoThumbnailListViewModel.DataStateViewModel) {
    val list = model.thumbnailList.observeAsState()
    // Thresholds are checked widest first, falling back to 0.dp, so a 10-inch tablet in landscape
    // gets 4 columns, in portrait 3, and anything narrower a single column.
    val columns = valueWithWidthThresholds(SportsTheme.dimensions.tablet10InchesLandscape to 4,
            SportsTheme.dimensions.tablet10InchesPortrait to 3,
            0.dp to 1)
    val horizontalPadding = valueWithWidthThresholds(SportsTheme.dimensions.tablet10InchesLandscape to 32.dp,
            SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
            0.dp to 8.dp)
    // Only two tiers here: any width from the portrait tablet threshold up gets 24.dp between
    // rows, so landscape shares the portrait spacing.
    val verticalPadding = valueWithWidthThresholds(SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
            0.dp to 8.dp)
    LazyVerticalGrid(columns = GridCells.Fixed(columns),
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                addGridItems(list, this)
            })
}

/**
 * The list is read from the State inside the grid content lambda, so a new list value rebuilds the
 * grid items.
 */
private fun addGridItems(
        state: State<VMDListViewModel<WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel>>,
        scope: LazyGridScope
) {
    val viewModel = state.value
    scope.items(viewModel.elements) { item: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel ->
        VideoThumbnailListItemView(Modifier.fillMaxSize(), item)
    }
}
