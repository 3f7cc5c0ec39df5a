package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/**
 * Always rendered in the dark theme, whatever the system setting.
 */
@Composable
fun <T : TrackerViewModel> TrackerView(trackerViewModel: T) = SportsTheme(darkTheme = true) {
    Content(trackerViewModel)
}

@Composable
private fun Content(model: TrackerViewModel) {
    // Horizontal padding is 32dp from the tablet 10-inch portrait width upward, otherwise 16dp
    // from 0dp.
    val width = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp
    )

    val state = model.observeAsState()
    // Remembered here so the scroll-to-top effect above the table can drive the same list the
    // table renders.
    val listState = rememberLazyListState()

    // Scroll back to the top whenever the active filters change
    LaunchedEffect(state.stateToViewModel().filterIdentifiers) {
        listState.animateScrollToItem(0)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(SportsTheme.colors.secondaryBackgroundColor)
    ) {
        TrackerFilters(state.stateToViewModel().filter, width)
        // weight(1f) gives the table all height left after the filters, so it scrolls inside the
        // column instead of growing it.
        TrackerTableView(
            state.stateToViewModel().table,
            listState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

/**
 * Unchecked cast: observeAsState exposes State<*>, so the value is assumed to be the
 * TrackerViewModel being observed; any other value throws ClassCastException.
 */
private fun State<*>.stateToViewModel(): TrackerViewModel = this.value as TrackerViewModel

@Composable
private fun TrackerFilters(model: TrackerFilterViewModel, horizontalPadding: Dp) {
    TrackerFiltersView(
        model,
        Modifier
            .padding(horizontal = horizontalPadding)
            .padding(top = 20.dp, bottom = 24.dp)
    )
}
