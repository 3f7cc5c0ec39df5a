package ca.talveno.mobile.android.watchhub

import com.evtara.media.sdk.viewmodel.watchhub.widgets.IconRotatorWatchHubWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.model.domain.ApiSource
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.IconRotatorWatchHubWidgetItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun IconRotatorWatchHubWidgetView(
    item: WatchHubWidgetViewModel.IconRotator,
    modifier: Modifier = Modifier,
) {
    // Reading state through the delegate means this layout is redrawn whenever the view model
    // publishes new items.
    val state by item.observeAsState()
    // Widths at or above the tablet10InchesPortrait dimension get the first value, and every
    // narrower width falls through to the 0.dp entry, so no width is left without a value.
    val horizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp,
    )
    val bottomPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 20.dp,
        0.dp to 16.dp,
    )
    val spacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.dp,
        0.dp to 8.dp,
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes after horizontalScroll, so it is inside the scrolled content: the first
        // and last items keep their inset at either end of the scroll instead of being clipped by
        // a fixed margin.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SportsTheme.colors.primaryBackgroundColor)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = horizontalPadding)
                .padding(
                    top = 24.dp,
                    bottom = bottomPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top,
        ) {
            // An empty items list still draws the background band with its top and bottom padding,
            // but no items.
            state.items.forEach {
                IconRotatorWatchHubWidgetItemView(itemViewModel = it)
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun IconRotatorWatchHubWidgetViewPreview() {
    SportsPreview {
        // Three leagues from the same sample image, so the preview shows the rotator's spacing.
        IconRotatorWatchHubWidgetView(
            item = IconRotatorWatchHubWidgetViewModelImpl(
                WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData(
                    id = WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.createId(0),
                    items = listOf("All", "Assists", "Goals").map { previewLeagueItem(it) },
                ),
                rememberCoroutineScope(),
                onLeagueTapped = {},
            )
        )
    }
}


private fun previewLeagueItem(name: String) = WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem(
    imageUrl = "https://image.tmdb.org/t/p/w780/yF1eOkaYvwiORauRCPWznV9xVvi.jpg",
    name = name,
    id = name,
    videoCollectionId = null,
    videoCollectionUrl = "",
    apiSource = ApiSource.CAPI,
    showRecommendations = false,
    videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
    accessibilityLabel = null,
)
