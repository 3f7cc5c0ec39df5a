package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.utils.toComposeColor
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow

@Composable
fun VideoThumbnailCarouselView(
    thumbnailVideoViewCarouselViewModel: WatchHubWidgetViewModel.VideoThumbnailCarousel,
    modifier: Modifier = Modifier,
) {
    val carousel by thumbnailVideoViewCarouselViewModel.observeAsState()
    val background by carousel.background.observeAsState()
    val logo by carousel.logo.observeAsState()
    // Thresholds are read widest first: a 10-inch landscape width gets 40dp, a 10-inch portrait
    // width 32dp, and anything from 0dp up gets 16dp.
    val horizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 40.dp,
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp,
    )
    val itemSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 16.dp,
        0.dp to 8.dp,
    )
    val logoMaxHeight = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 40.dp,
        0.dp to 30.dp,
    )

    // The background is drawn first and matched to the parent's size, so it never adds to the
    // height set by the column of content above it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // When the background image is hidden, a plain box in the widget's background color fills
        // the same area, so the widget is never left without a backdrop.
        if (!background.isHidden) {
            VMDImage(
                viewModel = carousel.background,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(color = carousel.backgroundColor.toComposeColor())
            )
        }

        WidgetColumn {
            if (!logo.isHidden) {
                // The logo is capped in height, not width, so wide logos keep their aspect ratio.
                VMDImage(
                    viewModel = carousel.logo,
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .padding(horizontal = horizontalPadding)
                        .align(Alignment.CenterHorizontally)
                        .heightIn(max = logoMaxHeight)
                )
            }

            // The title sits above the row only for REGULAR and COLLECTIONS_PREVIEW; EVENT gets
            // just the bottom button, and COLLECTIONS_PREVIEW gets both.
            if (carousel.style == VideoThumbnailCarouselWidget.Style.REGULAR ||
                carousel.style == VideoThumbnailCarouselWidget.Style.COLLECTIONS_PREVIEW
            ) {
                WatchHubWidgetTitleView(
                    viewModel = carousel.title,
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    isLoading = carousel.isLoading,
                )
            }

            // Any size other than REGULAR falls back to the narrower 160dp item, so a newly added
            // size renders small rather than failing.
            val itemWidth = when (carousel.size) {
                VideoThumbnailCarouselWidget.Size.REGULAR -> 216.dp
                else -> 160.dp
            }
            val itemHeight = when (carousel.size) {
                // Thumbnail height is the item width at 16:9, e.g. 216 * 9 / 16 = 121.5dp for
                // REGULAR and 160 * 9 / 16 = 90dp otherwise; only the see-collection item gets
                // this fixed height, so it lines up with the thumbnails beside it.
                VideoThumbnailCarouselWidget.Size.REGULAR -> 216.dp * 9 / 16
                else -> 160.dp * 9 / 16
            }
            // Horizontal padding goes in contentPadding rather than on the row itself, so items
            // scroll to the screen edge while the first and last items still line up with the
            // title.
            VMDLazyRow(
                viewModel = thumbnailVideoViewCarouselViewModel.thumbnailList,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing)
            ) {
                // Items of any other type match no branch and take up no space in the row.
                when (it) {
                    is WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel -> {
                        VideoThumbnailCarouselItemView(
                            itemViewModel = it,
                            modifier = Modifier.width(width = itemWidth)
                        )
                    }
                    is WatchHubWidgetViewModel.VMDIdentifiableButtonViewModel -> {
                        VideoSeeCollectionItemView(
                            vmdIdentifiableButtonViewModel = it,
                            modifier = Modifier
                                .width(width = itemWidth)
                                .height(itemHeight)
                        )
                    }
                }
            }

            // The second button is padded only at the end, not the start, and is drawn with
            // ButtonPosition.BOTTOM below the row.
            if (carousel.style == VideoThumbnailCarouselWidget.Style.EVENT ||
                carousel.style == VideoThumbnailCarouselWidget.Style.COLLECTIONS_PREVIEW
            ) {
                WatchHubWidgetTitleView(
                    viewModel = carousel.secondButton,
                    modifier = Modifier
                        .padding(top = 14.dp, end = horizontalPadding),
                    isLoading = carousel.isLoading,
                    position = ButtonPosition.BOTTOM,
                )
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun VideoThumbnailCarouselViewPreview() {
    SportsPreview(true) {
        VideoThumbnailCarouselView(
            thumbnailVideoViewCarouselViewModel = createThumbnailCarouselViewModel()
        )
    }
}
