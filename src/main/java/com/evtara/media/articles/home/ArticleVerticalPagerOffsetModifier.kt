package com.evtara.media.articles.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

import com.evtara.media.articles.extensions.lerp

import kotlin.math.abs

private fun applyVerticalOffset(
    state: PagerState,
    pageIndex: Int,
    gap: Float,
    graphicsLayer: GraphicsLayerScope
) {
    // Signed distance of this page from the visible position, in pages; 0 when this page is
    // settled.
    val currentPageOffset = state.currentPage - pageIndex + state.currentPageOffsetFraction
    // 1 when the page is settled, falling to 0 at one page or more away.
    val scale = 1f - abs(currentPageOffset).coerceIn(0f, 1f)
    // The gap's sign follows the side this page is on relative to the current position.
    val offSet = if (currentPageOffset < 0) -gap else gap
    val translationY = lerp(offSet, 0f, scale)
    // Pages one or more positions away get no translation.
    graphicsLayer.translationY = if (scale != 0f) translationY else 0f
}

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.verticalOffsetModifier(
    gap: Float,
    pageIndex: Int,
    pagerState: PagerState
) = then(
    Modifier.graphicsLayer { applyVerticalOffset(pagerState, pageIndex, gap, this) }
)
