package ca.talveno.mobile.android.watchhub

import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.LayoutWithViewMeasures
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.zenvazo.grandpool.extensions.orDefault
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier

@Composable
fun VideoThumbnailCarouselItemView(
    itemViewModel: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false
) {
    // Clicks are disabled while the item is loading, so actionBlock cannot fire on placeholder
    // content.
    Column(
        modifier = modifier
            .clickable(onClick = itemViewModel.actionBlock, enabled = !itemViewModel.isLoading)
            .clearAndSetAccessibility(itemViewModel.accessibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VideoThumbnailView(modifier = Modifier.clip(RoundedCornerShape(8.dp)), itemViewModel = itemViewModel)

        // While loading, the title block fills the width without measuring; otherwise the
        // placeholder variant (null model) is measured and the real title block is sized to that
        // measure, or fills the width when no size is available.
        LayoutWithViewMeasures(
            skipMeasure = itemViewModel.isLoading,
            viewToMeasure = { VideoTitleWithInformation(null, Modifier.fillMaxWidth(), isLarge) },
            content = { size ->
                VideoTitleWithInformation(
                    itemViewModel,
                    if (size == null) Modifier
                        .fillMaxWidth()
                    else
                        Modifier
                            .size(size = size),
                    isLarge
                )
            }
        )
    }
}

/**
 * Previews cover a loaded item, a loading item, and a loading item in the large variant.
 */
@PreviewSmallLargeTablet
@Composable
fun VideoThumbnailCarouselItemViewPreview() {
    SportsPreview(darkTheme = false) {
        Column {
            VideoThumbnailCarouselItemView(
                itemViewModel = previewThumbnailCarouselItemViewModel()

            )

            VideoThumbnailCarouselItemView(
                itemViewModel = previewThumbnailCarouselItemViewModel(
                    isLoading = true
                )

            )
            VideoThumbnailCarouselItemView(
                itemViewModel = previewThumbnailCarouselItemViewModel(
                    isLoading = true
                ),
                isLarge = true
            )
        }
    }
}

@Composable
private fun VideoInformation(
    model: VMDTextViewModel?,
    isLarge: Boolean,
    isLoading: Boolean
) {
    // A null model renders a single transparent space, so the row keeps one line of height while
    // loading instead of collapsing.
    Text(
        text = model?.text.orDefault(" "),
        modifier = Modifier
            .padding(top = 5.dp)
            .loadingPlaceholder(isLoading = isLoading),
        color = if (model != null)
            SportsTheme.colors.tertiaryTextColor
        else
            Color.Transparent,
        fontSize = 12.sp,
        lineHeight = if (isLarge) 20.sp else 16.sp
    )
}

@Composable
private fun VideoTitle(
    model: VMDTextViewModel?,
    isLarge: Boolean,
    isLoading: Boolean
) {
    // A null model renders " \n " in transparent text, reserving two lines of title height so the
    // placeholder matches a loaded two-line title.
    Text(
        text = model?.text.orDefault(" \n "),
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .loadingPlaceholder(isLoading = isLoading)
            .let { if (model != null) it.vmdModifier(model = model) else it },
        color = if (model != null)
            SportsTheme.colors.primaryTextColor
        else
            Color.Transparent,
        fontSize = if (isLarge) 20.sp else 16.sp,
        lineHeight = if (isLarge) 20.sp else 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = SportsTheme.typography.alternateCondensedBold
    )
}

@Composable
private fun VideoTitleWithInformation(
    model: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel?,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (model != null) {
            val itemViewModel = model.observeAsState()
            val videoTitleViewModel = itemViewModel.value.videoTitle.observeAsState(
                if (modifier.isOverridingAlpha()) {
                    listOf(itemViewModel.value::isHidden)
                } else {
                    emptyList()
                }
            )
            VideoTitle(videoTitleViewModel.value, isLarge, itemViewModel.value.isLoading)

            // Observed separately from the title so each text recomposes only on its own changes,
            // with the same alpha-dependent hidden-state rule.
            val informationViewModel = itemViewModel.value.information.observeAsState(
                if (modifier.isOverridingAlpha()) {
                    listOf(itemViewModel.value::isHidden)
                } else {
                    emptyList()
                }
            )
            VideoInformation(informationViewModel.value, isLarge, itemViewModel.value.isLoading)
        } else {
            // The placeholder path passes isLoading as false, so the shimmer placeholder is not
            // applied to the null-model layout.
            VideoTitle(null, isLarge, false)
            VideoInformation(null, isLarge, false)
        }
    }
}

// A preview item built by the preview factory from the placeholder view data, loaded or loading.
@Composable
private fun VMDViewModelFactoryPreview.previewThumbnailCarouselItemViewModel(isLoading: Boolean = false) =
    createThumbnailCarouselItemViewModel(
        VideoThumbnailItemViewData.LOADING_VIEW_DATA.copy(isLoading = isLoading),
        VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
        rememberCoroutineScope(),
    ) {}
