package ca.talveno.mobile.android.common.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ca.talveno.mobile.android.common.composable.IndicatorOrientation.Horizontal
import ca.talveno.mobile.android.ui.SportsTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.abs

/**
 * Dot strip showing at most visibleCount dots, scrolled so the current page's dot stays centred,
 * with the dots at the window edges drawn smaller.
 */
@Composable
fun InfinitePagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    visibleCount: Int = 9,
    dotSize: Dp = 10.dp,
    dotShape: Shape = CircleShape,
    dotSpacing: Dp = 6.dp,
    activeColor: Color = SportsTheme.colors.brandRedColor,
    inactiveColor: Color = SportsTheme.colors.secondaryButtonColor,
    orientation: IndicatorOrientation = Horizontal,
    onDotClick: ((Int) -> Unit)? = null
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    val pageCount = pagerState.pageCount
    val count = minOf(visibleCount, pageCount)
    // Length of the visible window. With 9 dots of 10dp and 6dp spacing, this is 9*10 + 8*6 =
    // 138dp.
    val pagerIndicatorSize = remember(count, dotSize, dotSpacing) {
        count * dotSize + (count - 1) * dotSpacing
    }

    // This holds the full dot size in pixels, not half of it. The collector halves it itself.
    val halfDotPx = remember(density, dotSize) { with(density) { dotSize.toPx() } }

    val currentVisualCount = remember {
        derivedStateOf { currentPageOf(pagerState) }
    }

    // With 9 visible dots, middle is 4.
    val middle = remember(count) { count / 2 }

    // Keyed on pagerState only, so the orientation and dot size passed to the collector are the
    // ones from when the effect started.
    LaunchedEffect(pagerState) {
        snapshotFlow { currentPageOf(pagerState) }
            .distinctUntilChanged()
            .collect(
                PagerScrollCollector(listState, orientation, halfDotPx)
            )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        if (orientation == Horizontal) {
            LazyRow(
                modifier = Modifier.width(pagerIndicatorSize),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(dotSpacing),
                userScrollEnabled = false,
            ) {
                buildPagerItems(
                    pageCount,
                    middle,
                    count,
                    dotShape,
                    dotSize,
                    activeColor,
                    inactiveColor,
                    onDotClick,
                    currentVisualCount
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.height(pagerIndicatorSize),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(dotSpacing),
                userScrollEnabled = false
            ) {
                buildPagerItems(
                    pageCount,
                    middle,
                    count,
                    dotShape,
                    dotSize,
                    activeColor,
                    inactiveColor,
                    onDotClick,
                    currentVisualCount
                )
            }
        }
    }
}

private fun currentPageOf(pagerState: PagerState) = pagerState.currentPage

private fun LazyListScope.buildPagerItems(
    pageCount: Int,
    middle: Int,
    count: Int,
    dotShape: Shape,
    dotSize: Dp,
    activeColor: Color,
    inactiveColor: Color,
    onDotClick: ((Int) -> Unit)?,
    currentVisualCount: State<Int>
) {
    // One item per page, and the viewport fits count of them.
    items(pageCount) { virtualIndex ->
        val isCurrent = virtualIndex == currentVisualCount.value
        // Example with 20 pages, 9 visible and middle 4. At page 2, pages 8 and up get 0.5. At
        // page 17, pages 0..10 get 0.5. At page 10, pages 6 and 14 (four away) and beyond get 0.5.
        // All other dots get 0.8.
        val targetValue = when {
            isCurrent -> 1f
            currentVisualCount.value <= middle -> {
                when (virtualIndex) {
                    in count - 1..Int.MAX_VALUE -> 0.5f
                    else -> 0.8f
                }
            }

            else -> when {
                currentVisualCount.value >= pageCount - middle -> {
                    when (virtualIndex) {
                        in 0..pageCount - count - 1 -> 0.5f
                        else -> 0.8f
                    }
                }

                else -> when {
                    abs(currentVisualCount.value - virtualIndex) >= middle -> 0.5f
                    else -> 0.8f
                }
            }
        }

        val animatedScale by animateFloatAsState(targetValue)

        // scale only changes drawing, so shrunk dots keep their full layout slot and the spacing
        // stays even.
        Box(
            modifier = Modifier
                .scale(animatedScale)
                .clip(dotShape)
                .size(dotSize)
                .background(if (isCurrent) activeColor else inactiveColor)
                .then(onDotClick?.let { Modifier.clickable { it(virtualIndex) } } ?: Modifier)
        )
    }
}
