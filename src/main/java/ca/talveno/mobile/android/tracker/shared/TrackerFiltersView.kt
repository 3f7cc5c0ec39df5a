package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun TrackerFiltersView(
    filterViewModel: TrackerFilterViewModel,
    modifier: Modifier = Modifier
) {
    // Observed state lets the grid recompose when the view model changes its pickers or search
    // field.
    val observeState = filterViewModel.observeAsState()
    // Wider column spacing from the 10-inch portrait tablet width upwards
    val horizontalSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.dp,
        0.dp to 8.dp
    )
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
    ) {
        buildGridItems(observeState)
    }
}

private fun LazyGridScope.buildGridItems(state: State<TrackerFilterViewModel>) {
    val pickers = state.value.pickers
    // Pickers fill the grid two per row in list order. With an odd count the last picker shares no
    // row, and the search field still starts a new row.
    items(pickers) { picker ->
        PickerFilterView(picker)
    }

    // Spans both columns of the two-column grid, so the search field sits on its own full-width
    // row after the pickers. The fixed key keeps its identity stable when the picker list changes.
    item (
        key = "textField",
        span = { GridItemSpan(2) }
    ) {
        VMDTextField(state.value.searchField)
    }
}
