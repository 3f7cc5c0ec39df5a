package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.utils.toComposeColor
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow

/**
 * Poster width; at the 2:3 poster aspect ratio, 132dp wide gives 132 * 3 / 2 = 198dp tall, which
 * is CarouselRowHeight. Change both together or posters get cropped or leave a gap.
 */
internal val CarouselStartInset = 132.dp
internal val CarouselRowHeight = 198.dp

@Composable
fun MediaCarouselView(
    posterCarouselViewModel: WatchHubWidgetViewModel.PosterCarousel,
    modifier: Modifier = Modifier
) {
    // Reading carousel through state recomposes the view when the background or title change.
    val carousel by posterCarouselViewModel.observeAsState()
    // Entries are listed from the widest threshold down. The 0.dp entry covers every width below
    // the tablet thresholds, so phones get 16dp.
    val startPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 40.dp,
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp)
    val rowSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 16.dp,
        0.dp to 8.dp)

    WidgetColumn(
        modifier = modifier
            .background(carousel.background.toComposeColor())
    ) {
        // Uses the same start padding as the row's content padding, so the title lines up with the
        // first poster.
        WatchHubWidgetTitleView(
            modifier = Modifier.padding(start = startPadding),
            viewModel = carousel.title
        )
        VMDLazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(CarouselRowHeight),
            viewModel = posterCarouselViewModel.posterList,
            horizontalArrangement = Arrangement.spacedBy(rowSpacing),
            contentPadding = PaddingValues(horizontal = startPadding)
        ) {
            // The list holds posters, then the see-collection button when it was capped; any other
            // item takes no space.
            if (it is WatchHubWidgetViewModel.PosterItemViewModel) {
                MediaVideoPosterView(
                    modifier = Modifier.width(CarouselStartInset),
                    posterItemViewModel = it
                )
            } else {
                // The see-collection button, drawn by the shared carousel item.
                MediaCarouselItemLambda.instance.render(this, it)
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun MediaCarouselViewPreview() {
    SportsPreview(true) { }
}
