package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.VMDSizedImage
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * This preview has an empty body and renders no thumbnail.
 */
@PreviewSmallLargeTablet
@Composable
fun PreviewThumbnailCarouselItemViewModel() = SportsPreview(true) {

}

@Composable
fun VideoThumbnailBottomInfos(modifier: Modifier, viewModel: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel) {
    val lockIconState by viewModel.lockIcon.observeAsState()
    // Lock icon size is 28dp from 768dp wide upward and 24dp below that.
    val size = valueWithWidthThresholds(1024.dp to 28.dp, 768.dp to 28.dp, 0.dp to 24.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lock icon is left out of the tree when hidden, so its 4dp end padding does not push
        // the duration badge.
        if (lockIconState.isHidden.not()) {
            VMDImage(
                viewModel = lockIconState,
                modifier = Modifier
                    .size(size)
                    .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
            )
        }

        // The duration badge uses liveIcon as its leading icon.
        VideoThumbnailInformation(
            durationIconViewModel = viewModel.liveIcon,
            durationTextViewModel = viewModel.videoDuration
        )
    }
}

@Composable
fun VideoThumbnailInformation(durationIconViewModel: VMDImageViewModel, durationTextViewModel: VMDTextViewModel) {
    val durationIconState by durationIconViewModel.observeAsState()
    val durationTextState by durationTextViewModel.observeAsState()

    // The whole badge, including its background, hides with the duration text. With no duration,
    // no empty tinted pill is shown.
    Row(
        modifier = Modifier
            .hidden(durationTextState.isHidden)
            .wrapContentHeight()
            .wrapContentWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(color = SportsTheme.colors.quaternaryBackgroundColor.copy(alpha = SportsTheme.VIDEO_INFO_BACKGROUND_ALPHA))
            .padding(horizontal = 5.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // HiddenAsGone takes the icon out of the layout, so the text is not shifted by the 2dp
        // gap.
        HiddenAsGone(durationIconState) {
            VMDImage(
                viewModel = durationIconState,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp)
                    .size(6.dp)
            )
        }

        VMDText(
            viewModel = durationTextState,
            color = SportsTheme.colors.quaternaryTextColor,
            fontSize = 10.sp
        )
    }
}

@Composable
fun VideoThumbnailView(modifier: Modifier = Modifier, itemViewModel: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel) {
    // Thresholds are checked from widest to narrowest. For example, a 800dp wide window matches
    // 768dp and gets 12dp, and anything under 768dp falls back to the 0dp entry.
    val startPad = valueWithWidthThresholds(1024.dp to 14.dp, 768.dp to 12.dp, 0.dp to 8.dp)
    // This value is used as bottom padding for the info row, so the row sits one dp closer to its
    // edge than startPad sets it from the left.
    val endPad = valueWithWidthThresholds(1024.dp to 13.dp, 768.dp to 11.dp, 0.dp to 7.dp)

    // Observing the item itself recomposes this view when the view model publishes a change. Each
    // read goes through itemFromState, so it sees the current value.
    val itemViewModelState: State<WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel> = itemViewModel.observeAsState()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.TopStart
    ) {
        val imageModel = itemFromState(itemViewModelState).image
        VMDSizedImage(
            modifier = Modifier
                .fillMaxSize()
                .testTag(itemFromState(itemViewModelState).testIdentifier ?: "")
                .loadingPlaceholder(isLoading = itemFromState(itemViewModelState).isLoading, loadingShape = RectangleShape),
            viewModel = imageModel,
            scale = ContentScale.Crop
        )

        // The channel tag and bottom info row are drawn only once loading ends, so the placeholder
        // covers a plain image. Inside this branch isLoading is false, so the channel tag's
        // loadingPlaceholder never shows.
        if (itemFromState(itemViewModelState).isLoading.not()) {
            VMDImage(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopStart)
                    .width(54.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(SportsTheme.colors.tertiaryImageTintColor)
                    .padding(horizontal = 5.dp)
                    .loadingPlaceholder(isLoading = itemFromState(itemViewModelState).isLoading)
                    .testTag(itemFromState(itemViewModelState).channelTag.contentDescription ?: ""),
                viewModel = itemFromState(itemViewModelState).channelTag,
                contentScale = ContentScale.Fit,
            )

            // The info row is placed in the bottom-start corner. wrapContentSize keeps it from
            // stretching across the thumbnail.
            VideoThumbnailBottomInfos(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(start = startPad, top = 0.dp, end = 0.dp, bottom = endPad)
                    .wrapContentSize(),
                viewModel = itemFromState(itemViewModelState),
            )
        }
    }
}

private fun itemFromState(state: State<*>): WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel {
    // Unchecked cast: throws ClassCastException if the state holds any other type. Callers pass
    // the State from observeAsState on a VideoThumbnailCarouselItemViewModel, so the value is that
    // type.
    return state.value as WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel
}
