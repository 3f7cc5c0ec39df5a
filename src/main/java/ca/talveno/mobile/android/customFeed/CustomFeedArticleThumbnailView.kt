package ca.talveno.mobile.android.customFeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.VMDSizedImage
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun CustomFeedArticleThumbnailView(
    articleNewsViewModel: CustomFeedItemViewModel.ArticleNewsViewModel,
    defaultAspectRatio: Float
) {
    val articleFromState = articleNewsViewModel.observeAsState()
    // 16:9 from the 10-inch tablet portrait width upwards, the given ratio below it
    val aspectRatio: Float = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16f / 9f,
        0.dp to defaultAspectRatio
    )

    Box(
        modifier = Modifier.Companion.fillMaxSize(),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // Width fills the box and the height follows the chosen ratio, e.g. 360dp wide at 2:3
        // gives 540dp tall; FillHeight then scales the picture to that height, cropping or leaving
        // bands at the sides.
        VMDSizedImage(
            viewModel = articleFromState.value.image,
            modifier = Modifier.Companion
                .loadingPlaceholder(articleFromState.value.isLoading)
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            scale = ContentScale.Companion.FillHeight
        )

        // The badge is drawn after the image so it layers on top, pinned 6dp inside the
        // bottom-left corner; its semantics are cleared so screen readers skip the duration text
        // and icon.
        VideoThumbnailInformation(
            modifier = Modifier.Companion
                .align(Alignment.Companion.BottomStart)
                .padding(start = 6.dp, bottom = 6.dp)
                .wrapContentSize()
                .clearAndSetSemantics { },
            durationIconViewModel = articleFromState.value.thumbnailIcon,
            durationTextViewModel = articleFromState.value.thumbnailInformation
        )
    }
}

@PreviewSmallLargeTablet
@Composable
fun PreviewCustomFeedArticleThumbnailView() {
    // The preview feeds a 2:3 ratio, so narrow devices show portrait art and wide tablets switch
    // to 16:9.
    SportsPreview(false) {
        CustomFeedArticleThumbnailView(
            createCustomFeedArticleNewsViewModel(isLoading = true),
            2f / 3f
        )
    }
}

/**
 * The whole row is hidden when the text is hidden, even if the icon view model is visible.
 */
@Composable
fun VideoThumbnailInformation(
    modifier: Modifier,
    durationIconViewModel: VMDImageViewModel,
    durationTextViewModel: VMDTextViewModel
) {
    // IntrinsicSize.Min makes the row only as tall as its tallest child, which lets the icon's
    // fillMaxHeight match the text height instead of expanding to the parent.
    Row(
        modifier = modifier
            .hidden(durationTextViewModel.isHidden)
            .height(IntrinsicSize.Min)
            .padding(horizontal = 5.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // The icon is removed from layout when hidden, so the text shifts to the start without a
        // 4dp gap.
        HiddenAsGone(durationIconViewModel) {
            // The square ratio keeps the icon as wide as the text line is tall.
            VMDImage(
                viewModel = durationIconViewModel,
                modifier = Modifier.Companion
                    .padding(end = 4.dp)
                    .aspectRatio(1f)
                    .fillMaxHeight()
            )
        }
        // The translucent rounded background sits on the text alone, not the whole row, so the
        // icon stays outside the pill; the 0.6 alpha lets the image show through.
        VMDText(
            viewModel = durationTextViewModel,
            modifier = Modifier.Companion
                .clip(RoundedCornerShape(size = 4.dp))
                .background(
                    SportsTheme.colors.quaternaryBackgroundColor.copy(alpha = SportsTheme.VIDEO_INFO_BACKGROUND_ALPHA)
                )
                .padding(horizontal = 5.dp),
            color = SportsTheme.colors.quaternaryTextColor,
            fontSize = 12.sp
        )
    }
}
