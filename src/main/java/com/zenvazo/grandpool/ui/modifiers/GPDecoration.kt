package com.zenvazo.grandpool.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.drawBottomLine(lineColor: Color, lineStrokeDp: Dp = 1.dp): Modifier {
    return drawWithCache {
        createBottomLineResult(
            lineStrokeDp = lineStrokeDp.toPx(),
            lineColor = lineColor,
        )
    }
}

fun Modifier.drawBottomShadow(height: Dp = 20.dp): Modifier {
    return drawWithCache {
        createBottomShadowResult(
            height = height.value,
        )
    }
}


private fun CacheDrawScope.createBottomLineResult(
    lineStrokeDp: Float,
    lineColor: Color
) = onDrawWithContent {
    drawBottomLineContent(
        lineColor = lineColor,
        start = Offset(x = 0f, y = size.height - (lineStrokeDp / 2f)),
        end = Offset(x = size.width, y = size.height - (lineStrokeDp / 2f)),
        strokeWidth = lineStrokeDp
    )
}

private fun ContentDrawScope.drawBottomLineContent(
    start: Offset,
    end: Offset,
    strokeWidth: Float,
    lineColor: Color
) {
    // The content is drawn first so the line lands on top of it.
    drawContent()

    drawLine(
        color = lineColor,
        start = start,
        end = end,
        strokeWidth = strokeWidth
    )
}

@Suppress("LocalVariableName")
private fun CacheDrawScope.createBottomShadowResult(
    height: Float,
): DrawResult {

    // This converts dp to px. For example, 20 dp at density 2.0 gives 40 px, so the gradient
    // covers only the bottom 40 px.
    val _height = height * density
    val co = Color.Transparent

    // The first stop is transparent and clamps above startY, so only the bottom band is darkened,
    // reaching 30% black at the very bottom edge.
    val _brush = Brush.verticalGradient(
        0.00f to co,
        0.70f to Color.Black.copy(alpha = 0.15f),
        1.00f to Color.Black.copy(alpha = 0.30f),
        startY = size.height - _height,
        endY = size.height
    )
    return onDrawWithContent {
        drawBottomShadowContent(
            brush = _brush,
        )
    }
}

private fun ContentDrawScope.drawBottomShadowContent(
    brush: Brush,
) {
    drawContent()

    // Multiply darkens the content beneath instead of painting grey over it.
    drawRect(brush = brush, blendMode = BlendMode.Multiply)
}
