package ca.talveno.mobile.android.watchhub

import android.os.Build
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import ca.talveno.mobile.android.common.composable.VMDSizedImage
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.extensions.lerp
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.screenHeight
import com.dralanor.compose.utils.screenWidth
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import kotlin.math.abs

@Composable
@PreviewSmallLargeTablet
fun ShowcaseCarouselView() {
    SportsPreview {
        ShowcaseCarouselView(
            showcaseCarouselViewModel = createShowcaseCarouselViewModel()
        )
    }
}


@Composable
fun ShowcaseCarouselView(
    showcaseCarouselViewModel: WatchHubWidgetViewModel.ShowcaseCarousel,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
) {
    val showcaseCarouselState = showcaseCarouselViewModel.observeAsState()
    val thumbnailListState = showcaseCarouselState.value.thumbnailList.observeAsState()
    // With no elements nothing is drawn, and the pager state below is never created.
    if (thumbnailListState.value.elements.isEmpty()) return

    // The lambda reads the size on each call, so the page count follows changes to the list.
    val pagerState = rememberPagerState { thumbnailListState.value.elements.size }

    // Keyed on the pager state so only one collector runs. snapshotFlow emits only when the
    // current page changes, and each change is written to the view model index.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            showcaseCarouselViewModel.setIndex(page)
        }
    }

    val titleStart = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 40.dp,
        SportsTheme.dimensions.tablet10InchesPortrait to 32.dp,
        0.dp to 16.dp,
    )

    // 16:9 card whose height is capped at 40% of the screen height, never wider than the screen
    val cardWidth = minOf(
        min(
            valueWithWidthThresholds(
                SportsTheme.dimensions.tablet10InchesPortrait to 350.dp,
                0.dp to 178.dp,
            ), screenHeight() * 0.4f
        ) * (16f / 9f), screenWidth()
    )

    // Centres one card. A 400dp wide screen with a 316dp card gives 42dp on each side, and it is
    // clamped so it never goes negative.
    val sidePadding = ((screenWidth() - cardWidth) / 2).coerceAtLeast(0.dp)

    Box(modifier = modifier) {
        // The background follows the current page with a 500 ms fade. matchParentSize lets it fill
        // the box without affecting the box size.
        Crossfade(
            targetState = pagerState.currentPage,
            modifier = Modifier.matchParentSize(),
            animationSpec = tween(durationMillis = 500),
            label = "ShowcaseCarouselCrossfade",
        ) { page ->
            Box(modifier = Modifier.fillMaxWidth()) {
                // The crossfade can still render a page index after the list has shrunk, so a
                // missing element draws nothing.
                val item = thumbnailListState.value.elements.getOrNull(page) ?: return@Crossfade
                // Modifier.blur only renders on Android 12 and later. Older versions instead get
                // the same dimmed, enlarged image without blur, drawn only for remote image
                // descriptors.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    VMDSizedImage(
                        viewModel = item.image,
                        modifier = Modifier
                            .alpha(0.2f)
                            .scale(1.3f)
                            .fillMaxSize()
                            .blur(13.dp),
                        alignment = Alignment.Center,
                        scale = ContentScale.Crop,
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .alpha(0.2f)
                            .scale(1.3f)
                            .fillMaxSize()
                    ) {
                        (item.image.image as? VMDImageDescriptor.Remote)?.let { remote ->
                            CoilImage(
                                imageModel = { remote.url },
                                modifier = Modifier.fillMaxSize(),
                                component = rememberImageComponent {
                                    +LocalImageFactoryCompose.current.ImageLoadingPlaceholderCompose()
                                },
                            )
                        }
                    }
                }

                // Fades the top and bottom edges into the secondary background colour. The three
                // middle stops keep the centre clear.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    SportsTheme.colors.secondaryBackgroundColor,
                                    Color.Transparent,
                                    Color.Transparent,
                                    Color.Transparent,
                                    SportsTheme.colors.secondaryBackgroundColor
                                )
                            )
                        )
                )
            }
        }
        WidgetColumn {
            WatchHubWidgetTitleView(
                showcaseCarouselState.value.title,
                modifier = Modifier.padding(start = titleStart),
                isLoading = showcaseCarouselState.value.isLoading
            )
            // The pager is drawn unless a maxWidth of zero or less is given. In that case only the
            // title and background appear.
            if (thumbnailListState.value.elements.isNotEmpty() && (maxWidth == null || maxWidth > 0.dp)) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = sidePadding),
                ) { page ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer {
                                // Zero for the page in the centre and ±1 one page away. With
                                // currentPage 2, page 3 and a fraction of 0.25 this gives -0.75.
                                val pageOffset =
                                    (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction

                                // The absolute offset is clamped to 0..1, so the fraction runs
                                // from 1 for the centred page to 0 for any page one or more away.
                                val scale = lerp(
                                    0.9f, 1.0f, 1f - abs(pageOffset).coerceIn(0f, 1f)
                                ).coerceAtLeast(0f)

                                scaleX = scale
                                scaleY = scale
                            }
                    ) {
                        // Guards against the page count lagging behind the list.
                        thumbnailListState.value.elements.getOrNull(page)?.let { vmd ->
                            VideoThumbnailCarouselItemView(
                                vmd,
                                modifier = Modifier.fillMaxWidth(),
                                isLarge = true,
                            )
                        }
                    }
                }
            }
        }
    }

}
