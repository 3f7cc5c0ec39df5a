package ca.talveno.mobile.android.watchhub.videolist.poster

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.watchhub.MediaVideoPosterView

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dralanor.compose.utils.screenWidth
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun VideoPosterListView(videoPosterListViewModel: VideoPosterListViewModel) {
    val viewModel: VideoPosterListViewModel by observeAsState(videoPosterListViewModel)

    SportsTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Navigation Bar (Header)
            VMDNavigationBarView(viewModel.navigationBar)

            viewModel.stateViewModel.let { stateViewModel ->
                SportsStateCrossfade(stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) { state ->
                    when (state) {
                        is VideoPosterListViewModel.DataStateViewModel -> {
                            VideoPosterGrid(state.posterList)
                        }
                        is GenericErrorViewModel -> {
                            // The bottom padding keeps the retry view clear of the tab bar, since
                            // the column fills the whole screen.
                            GenericRetryableErrorView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(bottom = SportsTheme.insets.tabBarInsets),
                                genericErrorViewModel = state
                            )
                        }
                        else -> {
                            // The first branch already handled DataStateViewModel, so this check
                            // is never true here. The pending state therefore shows nothing inside
                            // the column apart from the navigation bar.
                            if (state is VideoPosterListViewModel.DataStateViewModel) {
                                VideoPosterGrid(state.posterList)
                            }
                        }
                    }
                }
            }
        }

        val systemUiController = rememberSystemUiController()
        val backgroundColor = SportsTheme.colors.secondaryBackgroundColor
        // Because the key is Unit, this runs once when the view enters composition. The colour
        // captured at that moment is not applied again if the theme changes later.
        LaunchedEffect(Unit) {
            systemUiController.setNavigationBarColor(backgroundColor)
        }
    }
}

@Composable
internal fun VideoPosterGrid(model: VMDListViewModel<WatchHubWidgetViewModel.PosterItemViewModel>) {
    val viewModel by observeAsState(model)
    val cellSize = 200.dp
    // Dividing the screen width by the 200dp cell size gives the column count, rounded down but
    // never below two. For example, a 411dp phone gives 2.05, so 2 columns, and a 1280dp tablet
    // gives 6.4, so 6 columns.
    val columns = (screenWidth() / cellSize).toInt().coerceAtLeast(2)
    // Widths at or above the 10-inch portrait tablet threshold get the larger values, and every
    // narrower width falls back to the 0dp entry. The same rule applies to both spacing values
    // below.
    val horizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp
    )
    val horizontalSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.dp,
        0.dp to 8.dp
    )
    val verticalSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 8.dp
    )

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .fillMaxSize()
            .background(SportsTheme.colors.secondaryBackgroundColor),
        contentPadding = PaddingValues(
            horizontal = horizontalPadding,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
    ) {
        // Each poster is keyed by its position in the list. An empty list draws only the padded
        // background.
        items(viewModel.elements) { videoPosterViewModel ->
            MediaVideoPosterView(
                modifier = Modifier,
                posterItemViewModel = videoPosterViewModel
            )
        }
    }
}
