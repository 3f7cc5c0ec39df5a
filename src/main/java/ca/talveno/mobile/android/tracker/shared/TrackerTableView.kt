package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.tracker.draft.DraftRowContentView
import ca.talveno.mobile.android.tracker.freeagency.FreeAgencyRowContentView
import ca.talveno.mobile.android.tracker.trade.TradeRowContentView
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.tracker.DraftTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.FreeAgencyTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrackerTableView(trackerTableViewModel: TrackerTableViewModel, lazyListState: LazyListState, modifier: Modifier = Modifier) {
    val isRefreshing by trackerTableViewModel.observeAsState(TrackerTableViewModel::isRefreshing)
    // The refresh callback is empty, so the spinner ends only when isRefreshing turns false again
    // and not when the call returns.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { trackerTableViewModel.refreshData {} })

    val state by trackerTableViewModel.observeAsState()

    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        val contentState = state.stateViewModel
        // Success wins over error, and error over pending, so a stale error never hides fresh
        // data. If all three are null, the crossfade gets null and neither when branch draws
        // anything.
        val currentViewModel = contentState.success ?: contentState.error ?: contentState.pending
        SportsStateCrossfade(currentViewModel) {
            when (it) {
                is TrackerTableViewModel.DataStateViewModel -> DataStateContent(
                    model = it,
                    state = lazyListState,
                )
                is GenericErrorViewModel -> GenericRetryableErrorView(
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = SportsTheme.insets.tabBarInsets),
                    it
                )
            }
        }

        // The indicator sits after the content in the Box so it draws on top of it. It reads
        // state.isRefreshing, the same flag that drives pullRefreshState.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = SportsTheme.colors.primaryBackgroundColor,
            contentColor = SportsTheme.colors.brandRedColor,
        )
    }
}

@Composable
private fun DataStateContent(model: TrackerTableViewModel.DataStateViewModel, state: LazyListState) {
    // The side padding is 24.dp once the width reaches the 10-inch tablet portrait threshold, and
    // 0.dp below it.
    val horizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
        0.dp to 0.dp,
    )
    when (model) {
        is TrackerTableViewModel.ContentViewModel<*> -> DataContent(
            model = model,
            state = state,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
        is TrackerTableViewModel.EmptyViewModel -> EmptyContentView(model)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DataContent(model: TrackerTableViewModel.ContentViewModel<*>, state: LazyListState, modifier: Modifier = Modifier) {
    // Sections are observed separately from the content model, so this list updates when the
    // sections change even if the model stays the same.
    val contentState by model.observeAsState()
    val sections by contentState.content.observeAsState()

    LazyColumn(
        modifier = modifier.padding(bottom = SportsTheme.insets.tabBarInsets),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each section adds one sticky header and then its rows to the same list, so the header
        // stays pinned while that section's rows scroll past it.
        sections.elements.forEach { sectionRaw ->
            val section = sectionRaw as TrackerTableSectionViewModel<*>
            stickyHeader {
                // The header background is opaque so rows scrolling under the pinned header don't
                // show through.
                Box(modifier = Modifier.background(SportsTheme.colors.secondaryBackgroundColor)) {
                    VMDText(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .fillMaxWidth()
                            .padding(16.dp)
                            .loadingPlaceholder(section.isLoading)
                            .semantics {
                                // Marking the title as a heading lets screen readers jump between
                                // sections.
                                heading()
                            },
                        section.title,
                        SportsTheme.colors.primaryTextColor,
                        13.sp,
                        fontWeight = FontWeight.Bold,
                        style = SportsTheme.typography.primary,
                    )
                }
            }
            // The cast assumes every element is a TrackerTableSectionViewModel. A row of any other
            // TrackerRowViewModel subtype matches no branch and takes a slot with no content.
            val sectionRows = section.rows.elements
            items(sectionRows) { rowModel ->
                when (rowModel) {
                    is DraftTrackerRowViewModel -> DraftRowContentView(rowModel)
                    is FreeAgencyTrackerRowViewModel -> FreeAgencyRowContentView(rowModel)
                    is TradeTrackerRowViewModel -> TradeRowContentView(rowModel)
                }
            }
        }
    }
}
