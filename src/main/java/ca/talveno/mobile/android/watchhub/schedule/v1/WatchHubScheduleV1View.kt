package ca.talveno.mobile.android.watchhub.schedule.v1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.watchhub.calendar.ScheduleCalendarView
import ca.talveno.mobile.android.watchhub.schedule.v1.livegrid.ScheduleLiveGridView
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun WatchHubScheduleV1View(watchHubScheduleViewModel: WatchHubScheduleV1ViewModel, isDarkTheme: Boolean) {

    // Each new view model emission recomposes this tree; reads go through the delegated value, so
    // no stale copy is held.
    val viewModel by watchHubScheduleViewModel.observeAsState()

    SportsTheme(darkTheme = isDarkTheme, blackForTopAppBar = true) {

        // The interop connection must sit before verticalScroll so scrolls are passed to an
        // enclosing View-based parent; in the other order the parent would not see them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SportsTheme.colors.secondaryBackgroundColor)
                // Compose + XML interop
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
        ) {
            Content(
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun Content(
    viewModel: WatchHubScheduleV1ViewModel,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier) {

        // The start inset is applied only when the measured width reaches the 10-inch landscape
        // tablet breakpoint, so phones and smaller tablets keep the calendar flush.
        val marginStart = if (maxWidth >= SportsTheme.dimensions.tablet10InchesLandscape) 24.dp else 0.dp

        Column(modifier = Modifier) {

            // The calendar row carries the primary background across the full width, set apart
            // from the secondary background behind the grid.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SportsTheme.colors.primaryBackgroundColor)
                    .padding(start = marginStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) { ScheduleCalendarView(viewModel = viewModel.calendar) }

            // The grid gets no inset, so it stays full width at every size.
            ScheduleLiveGridView(watchHubScheduleLiveGridViewModel = viewModel.liveGrid)
        }
    }
}
