package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubDateItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextButton

import kotlinx.coroutines.flow.filterNotNull

@Composable
fun ScheduleRowView(viewModel: WatchHubScheduleCalendarViewModel, modifier: Modifier = Modifier) {
    // The same list state is shared with the row below, so scrolling driven by the selected index
    // moves the visible row.
    val listState = rememberLazyListState()
    // Keyed on the view model, so collection restarts only when a different calendar is passed in;
    // the effect's scope is handed to the collector and is cancelled when the row leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.selectedDateIndex.filterNotNull().collect(ScrollToDateCollector(listState, this))
    }

    VMDLazyRow(
        modifier = modifier,
        viewModel = viewModel.dates,
        state = listState
    ) { dateItem ->
        ScheduleDateView(dateItem)
    }
}

@Composable
internal fun ScheduleDateView(model: WatchHubDateItemViewModel, modifier: Modifier = Modifier) {
    val dateItem by model.observeAsState()
    // Selection only changes the text color; the button itself keeps the same shape and size.
    val textColor = if (dateItem.isSelected) {
        SportsTheme.colors.brandRedTextColor
    } else {
        SportsTheme.colors.primaryTextColor
    }

    VMDTextButton(
        viewModel = dateItem,
        modifier = modifier.sizeIn(minWidth = 52.dp, minHeight = 52.dp),
        shape = RectangleShape,
        contentPadding = PaddingValues(0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = it.dayOfWeek,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                style = SportsTheme.typography.alternateBold,
                color = textColor
            )

            // The 6 dp top padding separates the short date from the day name above it.
            Text(
                text = it.dateShort,
                modifier = Modifier
                    .padding(top = 6.dp),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = textColor
            )
        }
    }
}
