package com.evtara.media.articles.home

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.evtara.media.articles.ui.components.AcPreviewableImage
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.hero.AcHeroCarouselItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

@Composable
internal fun HeroCarousel(
    heroCarousel: VMDListViewModel<AcHeroCarouselItemViewModel>,
    state: PagerState,
    modifier: Modifier = Modifier
) {
    HorizontalPager(
        state = state,
        modifier = modifier
    ) { page ->
        when(val carouselItem = heroCarousel.elements[page]) {
            is AcHeroCarouselItemViewModel.Image ->
                HeroCarouselImage(
                    image = carouselItem,
                    modifier = Modifier.fillMaxSize()
                )
        }
    }
}

@Composable
internal fun HeroCarouselIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // A single page (or none) gets no dots.
    if(pagerState.pageCount <= 1) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ArticleTheme.dimensions.pageIndicatorSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        for (index in 0 until pagerState.pageCount) {
            val color = if (pagerState.currentPage == index) {
                ArticleTheme.colors.primary
            } else {
                ArticleTheme.colors.indicatorDisabled
            }

            Box(
                Modifier
                    .clip(CircleShape)
                    .background(color)
                    .size(ArticleTheme.dimensions.pageIndicatorSize)
            )
        }
    }
}

@Composable
private fun HeroCarouselImage(
    image: AcHeroCarouselItemViewModel.Image,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Holds the latest load state reported by the image below, so the blurred backdrop can
        // reuse the same painter instead of loading the image twice. Stays Empty until the first
        // callback, so no backdrop is drawn before then.
        val painterState = remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
        with(LocalConfiguration.current) {
            // Cap in dp: screen height times the ratio, e.g. 800dp × 0.4 = 320dp.
            val carouselMaxScreenHeight = this.screenHeightDp * ArticleTheme.dimensions.carouselMaxHeightRatio
            // Height the carousel would take at full width under its aspect ratio.
            val carouselScreenHeight = this.screenWidthDp / ArticleTheme.dimensions.carouselAspectRatio

            // Blur requires API 31 (Modifier.blur is a no-op below S), and is only drawn when the
            // height cap is tighter than the aspect-ratio height, i.e. when the image can't fill
            // the carousel. E.g. a 400dp-wide screen at ratio 16/9 wants 225dp; if the cap is
            // lower, the backdrop shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && carouselMaxScreenHeight < carouselScreenHeight) {
                // Paint Blur over the area if the image doesn't fill the carousel, using the image as it's background
                painterState.value.painter?.let { painter ->

                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .heightIn(max = carouselMaxScreenHeight.dp)
                            .fillMaxSize()
                            .alpha(0.75f)
                            .blur(40.dp),
                        contentScale = ContentScale.Crop,
                    )

                }
            }

            // Drawn after the blur so it sits on top; onState feeds painterState and triggers
            // recomposition of the backdrop.
            AcPreviewableImage(
                imageViewModel = image.image,
                modifier = Modifier
                    .heightIn(max = carouselMaxScreenHeight.dp)
                    .fillMaxSize(),
                onState = { state -> painterState.value = state }
            )
        }
    }
}

@Composable
internal fun Modifier.heroCarouselModifier(): Modifier {
    // Same cap as the image, so the container and its content share one maximum height.
    val maxHeightRatio = LocalConfiguration.current.screenHeightDp * ArticleTheme.dimensions.carouselMaxHeightRatio
    val contentRoundedCorners = ArticleTheme.dimensions.contentRoundedCorners

    return this
        .heightIn(max = maxHeightRatio.dp)
        .aspectRatio(ArticleTheme.dimensions.carouselAspectRatio, matchHeightConstraintsFirst = false)
        .clip(
            RoundedCornerShape(
                topStart = contentRoundedCorners,
                topEnd = contentRoundedCorners
            )
        )
}
