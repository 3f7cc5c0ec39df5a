@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumnIndexed
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * Renders the WatchHub schedule table screen, switching between its states through a
 * SportsStateCrossfade.
 *
 * Pull-to-refresh wraps the content via [pullRefresh] + [rememberPullRefreshState].
 */
@Composable
fun ScheduleTableView(watchHubScheduleTableViewModel: WatchHubScheduleTableViewModel, modifier: Modifier = Modifier) {
    val refreshing by watchHubScheduleTableViewModel.observeAsState(WatchHubScheduleTableViewModel::isRefreshing)

    // The pull state reads `refreshing` from the view model, so the spinner stays up until the
    // model clears `isRefreshing`; the completion callback passed to `refreshData` is empty.
    val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = { watchHubScheduleTableViewModel.refreshData { } }
    )

    val scheduleState by watchHubScheduleTableViewModel.observeAsState()

    Box(
            modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
    ) {
        // If success, error and pending are all null, the crossfade gets null and neither branch
        // matches, leaving only the pull indicator.
        val stateViewModel = scheduleState.stateViewModel
        // Success takes precedence over error, which takes precedence over pending
        SportsStateCrossfade(targetState = stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) { contentModel ->
            when (contentModel) {
                is WatchHubScheduleTableViewModel.DataStateViewModel -> {
                    DataStateContent(contentModel)
                }
                is GenericErrorViewModel -> {
                    // Only the error view receives the caller's `modifier`; the data content
                    // ignores it. Bottom padding keeps the retry view clear of the tab bar.
                    GenericRetryableErrorView(
                            modifier = modifier
                                    .fillMaxSize()
                                    .padding(bottom = SportsTheme.insets.tabBarInsets),
                            contentModel
                    )
                }
            }
        }

        // This indicator is drawn after the crossfade inside the same Box, so it sits on top of
        // the content and shows for every state, including error.
        PullRefreshIndicator(
                refreshing = scheduleState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = SportsTheme.colors.primaryBackgroundColor,
                contentColor = SportsTheme.colors.brandRedColor
        )
    }
}

@Composable
fun DataStateContent(dataViewModel: WatchHubScheduleTableViewModel.DataStateViewModel) {
    val contentModel by dataViewModel.observeAsState()
    // Any other content type renders nothing.
    when (contentModel) {
        is WatchHubScheduleTableViewModel.ContentViewModel -> {
            // The explicit cast is needed because `contentModel` is a delegated property, so the
            // `is` check does not smart-cast it.
            val content = contentModel as WatchHubScheduleTableViewModel.ContentViewModel
            Content(content)
        }
        is WatchHubScheduleTableViewModel.EmptyViewModel -> {
            val empty = contentModel as WatchHubScheduleTableViewModel.EmptyViewModel
            EmptyContent(empty)
        }
    }
}

@Composable
fun Content(contentViewModel: WatchHubScheduleTableViewModel.ContentViewModel) {
    val model by contentViewModel.observeAsState()
    // The list state is remembered here rather than inside the list so the auto-scroll effect can
    // drive it.
    val listState = rememberLazyListState()

    // Keyed on the identifier, so the scroll runs once per new target rather than on every model
    // emission; a changed list alone does not re-trigger it.
    LaunchedEffect(model.autoScrollItemIdentifier) {
        model.autoScrollItemIdentifier?.let { identifier ->
            val index = model.content.elements.indexOfFirst { it.identifier == identifier }

            // An identifier not present in the current elements yields -1, and scrolling is
            // skipped instead of jumping to an invalid index.
            if (index != -1) {
                listState.animateScrollToItem(index)
            }
        }
    }

    VMDLazyColumnIndexed(
        viewModel = model.content,
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) { index, item ->
        ScheduleTableItemView(index, item)
    }
}

@Composable
fun EmptyContent(emptyViewModel: WatchHubScheduleTableViewModel.EmptyViewModel) {
    val model by emptyViewModel.observeAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Zero vertical padding leaves the outer Box's centering alone; only the sides get inset.
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                viewModel = model.image,
                colorFilter = ColorFilter.tint(SportsTheme.colors.tertiaryImageTintColor)
            )

            VMDText(
                viewModel = model.emptyMessage,
                color = SportsTheme.colors.quaternaryTextColor,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = SportsTheme.typography.primary
            )
        }
    }
}
