package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ca.talveno.mobile.android.extensions.border
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

internal class TimeItemContent(
    private val items: List<*>,
    private val liveGridViewModel: WatchHubScheduleLiveGridViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Throws ClassCastException if the list holds anything other than time view models.
        val timeViewModel = items[index] as WatchHubScheduleTimeViewModel

        // Converts the live indicator span into progress across this cell, treating each cell as
        // 30 units wide. Example: span 75 at index 2 gives (75 - 60) / 30 = 0.5.
        val selectedIndex = liveGridViewModel.observeAsState(
            WatchHubScheduleLiveGridViewModel::liveIndicatorSpan,
            0
        ).value?.minus(
            index * 30f
        )?.div(30f) ?: 0f

        // Progress is clamped to 0..1, so cells before the indicator fill fully and later ones
        // stay empty.
        ScheduleTimeCell(
            model = timeViewModel,
            modifier = Modifier.width(
                width = gridSpanUnit * timeViewModel.span
            ).height(
                height = liveButtonHeight
            ).splitBackground(
                firstColor = SportsTheme.colors.secondaryBackgroundColor,
                secondColor = SportsTheme.colors.tertiaryBackgroundColor,
                ratio = selectedIndex.coerceIn(
                    minimumValue = 0f,
                    maximumValue = 1f
                )
            ).border(
                SportsTheme.colors.tertiaryBorderColor,
                top = borderWidth,
                left = borderWidth,
                right = borderWidth
            )
        )
    }
}
