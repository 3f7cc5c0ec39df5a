package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.VMDStateContent
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WatchHubView(
    watchHubViewModel: WatchHubViewModel,
    darkTheme: Boolean = true,
    state: LazyListState = rememberLazyListState(),
) {
    SportsTheme(darkTheme, true) {
        val isRefreshing by watchHubViewModel.observeAsState(WatchHubViewModel::isRefreshing)
        // The pull gesture asks the view model to refresh and the indicator follows the observed
        // isRefreshing flag, so the spinner stops only when the view model reports the refresh
        // finished.
        val pullState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { watchHubViewModel.refreshData {} },
        )
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(color = SportsTheme.colors.secondaryBackgroundColor)
                .pullRefresh(pullState)
                .nestedScroll(rememberNestedScrollInteropConnection()),
        ) {
            val visualState by watchHubViewModel.observeAsState()
            // BoxWithConstraints can report a negative or unbounded maxWidth in edge layouts;
            // clamping at zero keeps the width passed to the showcase carousel non-negative.
            val widgetMaxWidth = maxWidth.coerceAtLeast(0.dp)
            val stateViewModel = visualState.stateViewModel
            VMDStateContent(
                stateViewModel,
                successContent = { WatchHubListView(it.widgetList, state, widgetMaxWidth) },
                errorContent = {
                    GenericRetryableErrorView(
                        Modifier
                            .fillMaxSize()
                            .padding(bottom = SportsTheme.insets.tabBarInsets),
                        it
                    )
                },
                pendingContent = { WatchHubListView(it.widgetList, state, widgetMaxWidth) },
            )
            // The indicator is drawn after the content so it stacks above the list at the top
            // centre.
            PullRefreshIndicator(
                refreshing = visualState.isRefreshing,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = SportsTheme.colors.primaryBackgroundColor,
                contentColor = SportsTheme.colors.brandRedColor
            )
        }
    }
}

@Composable
@PreviewSmallLarge
internal fun WatchHubViewPreview() {
    SportsPreview(true) { }
}

@Composable
private fun WatchHubListView(
    model: VMDListViewModel<WatchHubWidgetViewModel>,
    state: LazyListState,
    widgetMaxWidth: Dp? = null,
) {
    val visualState by model.observeAsState()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        val models = visualState.elements
        items(
            models,
            key = { item -> item.identifier },
            contentType = { item -> item::class },
        ) { widget ->
            val modifier = Modifier.fillMaxWidth()
            // The when covers every widget subtype shown; a new subtype needs its own branch here
            // to be rendered.
            when (widget) {
                is WatchHubWidgetViewModel.IconRotator -> IconRotatorWatchHubWidgetView(widget, modifier)
                is WatchHubWidgetViewModel.PosterCarousel -> MediaCarouselView(widget, modifier)
                is WatchHubWidgetViewModel.VideoThumbnailCarousel -> VideoThumbnailCarouselView(widget, modifier)
                is WatchHubWidgetViewModel.ShowcaseCarousel -> ShowcaseCarouselView(widget, modifier, widgetMaxWidth)
                is WatchHubWidgetViewModel.LiveSchedule -> LiveScheduleWidgetView(widget, modifier)
                is WatchHubWidgetViewModel.VideoRecommendations -> VideoRecommendationsView(
                    widget,
                    modifier
                )
            }
        }
    }
}
