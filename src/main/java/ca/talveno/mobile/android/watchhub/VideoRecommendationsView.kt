package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow

@Composable
fun VideoRecommendationsView(
    videoRecommendationsViewModel: WatchHubWidgetViewModel.VideoRecommendations,
    modifier: Modifier = Modifier,
) {
    val recommendations by videoRecommendationsViewModel.observeAsState()
    val thumbnailList by recommendations.thumbnailList.observeAsState()

    // Created before the hidden check so the same state is remembered on every composition, even
    // while the widget is hidden.
    val listState = rememberLazyListState()

    // A hidden widget emits nothing at all, so the caller's modifier is not applied either.
    if (recommendations.isHidden) {
        return
    }

    // The 0.dp entry is the fallback for screens narrower than both tablet thresholds; for
    // example, a phone gets 16.dp.
    val paddingHorizontal = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 40.dp,
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp,
    )
    // Only wide landscape tablets get the larger 16.dp gap; every other width uses 8.dp.
    val spacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 16.dp,
        0.dp to 8.dp,
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        WidgetColumn {
            // Only start padding is used, and it matches the row's horizontal content padding so
            // the title lines up with the first thumbnail.
            WatchHubWidgetTitleView(
                viewModel = recommendations.title,
                modifier = Modifier
                    .padding(
                    start = paddingHorizontal,
                )
                    .fillMaxWidth(),
                isLoading = recommendations.isLoading,
            )

            // Scroll back to the first item whenever the list content changes
            LaunchedEffect(thumbnailList.elements) {
                listState.scrollToItem(0)
            }

            // Padding goes in contentPadding rather than on the modifier, so thumbnails can scroll
            // into the edge areas instead of being clipped at the inset.
            VMDLazyRow(
                state = listState,
                viewModel = videoRecommendationsViewModel.thumbnailList,
                contentPadding = PaddingValues(
                    horizontal = paddingHorizontal,
                ),
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) { thumbnail ->
                VideoThumbnailView(itemViewModel = thumbnail)
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun VideoRecommendationsViewPreview() {
    SportsPreview {
        // The preview factory's recommendations show the title over its thumbnails row.
        VideoRecommendationsView(
            createVideoRecommendationsViewModel()
        )
    }
}
