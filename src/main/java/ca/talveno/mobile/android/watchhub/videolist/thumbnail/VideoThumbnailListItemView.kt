package ca.talveno.mobile.android.watchhub.videolist.thumbnail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.extensions.toDp
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.watchhub.VideoThumbnailView

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun VideoThumbnailListHeaderView(
    modifier: Modifier = Modifier,
    titleViewModel: VMDTextViewModel,
    imageViewModel: VMDImageViewModel,
    isLoading: Boolean
) {
    val title by titleViewModel.observeAsState()
    val image by imageViewModel.observeAsState()

    // The first pair applies from the tablet width threshold up and the 0.dp pair covers every
    // narrower width, so tablets get the smaller values here.
    val imageIconSize = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 20.dp,
        0.dp to 24.dp
    )
    val fontSize = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 12.sp,
        0.dp to 16.sp
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is dropped entirely while loading instead of shimmered, so only the title shows
        // a placeholder.
        if (!image.isHidden && !isLoading) {
            VMDImage(
                viewModel = image,
                modifier = Modifier.size(imageIconSize)
            )
        }

        if (!title.isHidden) {
            VMDText(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .loadingPlaceholder(isLoading),
                viewModel = title,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SportsTheme.typography.alternateCondensedBold
            )
        }
    }
}

@Composable
fun VideoThumbnailListItemView(
    modifier: Modifier,
    itemViewModel: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel
) {
    val item by itemViewModel.observeAsState()

    val itemShape = RoundedCornerShape(8.dp)
    // On phones the header has no minimum height and collapses to its content; on tablets it keeps
    // at least 20.dp so cards in a row line up.
    val headerHeight = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 20.dp,
        0.dp to 0.dp
    )
    val bottomSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.dp,
        0.dp to 18.dp
    )
    val imageTopSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 8.dp,
        0.dp to 12.dp
    )
    val textTopSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 10.dp,
        0.dp to 14.dp
    )
    val textSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 5.dp,
        0.dp to 12.dp
    )

    val titleFontSize = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.sp,
        0.dp to 20.sp
    )
    val titleLineHeight = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 20.sp,
        0.dp to 24.sp
    )
    // Information text uses the same size and line height on every width, unlike the title.
    val informationFontSize = 12.sp
    val informationLineHeight = 14.sp

    // On tablets, reserve room for two title lines plus one information line
    val textsMinHeight = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to ((titleLineHeight.toDp() * 2) + informationLineHeight.toDp() + textSpacing),
        0.dp to 0.dp
    )

    // The shape clip comes before background and clickable so both the fill and the ripple stay
    // inside the rounded corners; clicks are disabled while loading, and accessibility is cleared
    // and replaced last so the whole card reads as one node.
    Column(
        modifier = modifier
            .clip(itemShape)
            .background(SportsTheme.colors.secondaryBackgroundColor)
            .clickable(item.isLoading.not(), onClick = item.actionBlock)
            .padding(
                top = 8.dp,
                bottom = bottomSpacing
            )
            .clearAndSetAccessibility(itemViewModel.accessibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal padding is applied per child rather than on the card so the thumbnail can
        // span the full card width.
        VideoThumbnailListHeaderView(
            modifier = Modifier
                .heightIn(min = headerHeight)
                .padding(horizontal = 8.dp),
            titleViewModel = item.headerTitle,
            imageViewModel = item.headerImage,
            isLoading = item.isLoading
        )
        // Thumbnail gets the whole item, not only its image, so it can read loading and other
        // state itself.
        VideoThumbnailView(
            modifier = Modifier
                .padding(top = imageTopSpacing),
            itemViewModel = item
        )
        // On tablets the minimum height keeps cards equal even when a title fits on one line or
        // the information text is empty.
        Column(
            modifier = Modifier
                .padding(top = textTopSpacing)
                .padding(horizontal = 8.dp)
                .heightIn(min = textsMinHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Capped at two lines to match the two title lines reserved in textsMinHeight.
            VMDText(
                modifier = Modifier.loadingPlaceholder(item.isLoading),
                viewModel = item.videoTitle,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = titleFontSize,
                lineHeight = titleLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = SportsTheme.typography.alternateCondensedBold
            )
            VMDText(
                modifier = Modifier
                    .padding(top = textSpacing)
                    .loadingPlaceholder(item.isLoading),
                viewModel = item.information,
                color = SportsTheme.colors.tertiaryTextColor,
                fontSize = informationFontSize,
                lineHeight = informationLineHeight
            )
        }
    }
}
