package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun ScheduleTableHeaderItemView(itemViewModel: WatchHubScheduleTableHeaderViewModel) {
    // Delegated state makes this composable recompose whenever the header view model emits a new
    // title or loading flag.
    val viewModel by itemViewModel.observeAsState()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .semantics(mergeDescendants = true) { heading() },
        contentAlignment = Alignment.CenterStart,
    ) {
        VMDText(
            modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
            viewModel = viewModel.title,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 20.sp,
            style = SportsTheme.typography.alternateBold,
        )
    }
}
