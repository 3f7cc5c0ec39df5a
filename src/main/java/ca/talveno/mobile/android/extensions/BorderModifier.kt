package ca.talveno.mobile.android.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each side is drawn only when its width is above zero, so all defaults of 0.dp draw nothing.
 */
fun Modifier.border(
    color: Color,
    left: Dp = 0.dp,
    top: Dp = 0.dp,
    right: Dp = 0.dp,
    bottom: Dp = 0.dp
) = then(
    Modifier.drawWithCache {
        createBorderDrawResult(left, top, right, bottom, color, this)
    }
)

private fun createBorderDrawResult(
    left: Dp,
    top: Dp,
    right: Dp,
    bottom: Dp,
    color: Color,
    scope: CacheDrawScope
): DrawResult {
    // Dp to pixels by density, e.g. 2.dp at density 3 gives a 6px stroke.
    val leftPx = with(scope) { left.value * density }
    val topPx = with(scope) { top.value * density }
    val rightPx = with(scope) { right.value * density }
    val bottomPx = with(scope) { bottom.value * density }

    val width = scope.size.width
    val height = scope.size.height

    val sLeftStart = Offset(0f, 0f)
    // A stroke is centred on its line, so ends and edges are pulled in by half the width to keep
    // the stroke inside the bounds; e.g. a 6px right stroke sits at width - 3.
    val sLeftEnd = Offset(0f, height - (leftPx / 2f))
    val sTopStart = Offset(0f, 0f)
    val sTopEnd = Offset(width, 0f)
    val sRightStart = Offset(width - (rightPx / 2), 0f)
    val sRightEnd = Offset(width - (rightPx / 2), height)
    val sBottomStart = Offset(0f, height - (bottomPx / 2))
    val sBottomEnd = Offset(width, height - (bottomPx / 2))

    // The offsets are computed once per size change in the cache scope; only drawing runs each
    // frame.
    return scope.onDrawWithContent {
        drawBorderLines(
            color,
            leftPx, sLeftStart, sLeftEnd,
            topPx, sTopStart, sTopEnd,
            rightPx, sRightStart, sRightEnd,
            bottomPx, sBottomStart, sBottomEnd
        )
    }
}

private fun ContentDrawScope.drawBorderLines(
    color: Color,
    left: Float,
    lStart: Offset,
    lEnd: Offset,
    top: Float,
    tStart: Offset,
    tEnd: Offset,
    right: Float,
    rStart: Offset,
    rEnd: Offset,
    bottom: Float,
    bStart: Offset,
    bEnd: Offset
) {
    // Content first, so the borders are painted over it.
    drawContent()
    if (left > 0) drawLine(color, lStart, lEnd, strokeWidth = left)
    if (top > 0) drawLine(color, tStart, tEnd, strokeWidth = top)
    if (right > 0) drawLine(color, rStart, rEnd, strokeWidth = right)
    if (bottom > 0) drawLine(color, bStart, bEnd, strokeWidth = bottom)
}
