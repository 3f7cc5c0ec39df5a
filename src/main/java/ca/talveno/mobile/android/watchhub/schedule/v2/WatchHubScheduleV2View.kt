package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.watchhub.calendar.ScheduleCalendarView
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun WatchHubScheduleV2View(watchHubScheduleViewModel: WatchHubScheduleV2ViewModel, darkTheme: Boolean) {
    // Status bar padding is applied by the theme, so the content below adds no top inset of its
    // own.
    SportsTheme(darkTheme = darkTheme, applyStatusBarPadding = true) {
        Content(watchHubScheduleViewModel)
    }
}

@Composable
private fun Content(
    model: WatchHubScheduleV2ViewModel
) {
    // Reading state.value inside the content makes these sections recompose whenever the view
    // model publishes a change.
    val state: State<WatchHubScheduleV2ViewModel> = model.observeAsState()
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(SportsTheme.colors.secondaryBackgroundColor)
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        val maxWidth = this.maxWidth
        // Wide (10" landscape tablet) layouts indent the calendar row
        val horizontalPadding = if (maxWidth >= SportsTheme.dimensions.tablet10InchesLandscape) 24.dp else 0.dp
        // Used as the filter inset on start, top and end; the bottom gets half of it, 8dp, to keep
        // the filter closer to the table.
        val columnWidth = 16.dp

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SportsTheme.colors.primaryBackgroundColor)
                    .padding(start = horizontalPadding)
                    .zIndex(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                with(state.value) {
                    ScheduleCalendarView(
                        viewModel = calendar
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                with(state.value) {
                    ScheduleFilterView(model = filter, modifier = Modifier
                        .padding(
                            start = columnWidth,
                            top = columnWidth,
                            end = columnWidth,
                            bottom = columnWidth / 2,
                        )
                        .fillMaxWidth(),)
                    ScheduleTableView(
                        watchHubScheduleTableViewModel = table
                    )
                }
            }
        }

    }
}
