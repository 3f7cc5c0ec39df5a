package com.evtara.media.articles.ui.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults for Modifier.haze.
 */
object HazeDefaults {
    /** Blur radius of the hazed areas. */
    val blurRadius: Dp = 20.dp

    /** The tint drawn over a hazed area: the given color at 70% opacity. */
    fun tint(color: Color): Color = color.copy(alpha = 0.7f)
}

/**
 * Hazes the given areas of the content (in the content's coordinates) with the tint, over the
 * background color. This version draws the translucent tint without a blur, so blurRadius and
 * noiseFactor are accepted and unused; with enabled false nothing is drawn over the content.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.haze(
    areas: List<RoundRect>,
    backgroundColor: Color,
    tint: Color = HazeDefaults.tint(backgroundColor),
    blurRadius: Dp = HazeDefaults.blurRadius,
    noiseFactor: Float = 0.15f,
    enabled: Boolean = true,
): Modifier = drawWithContent {
    // Content first, so the tint is drawn over it.
    drawContent()
    if (enabled) {
        // Overlapping areas are tinted twice: two 0.7 layers cover 1 - 0.3 × 0.3 = 91%.
        areas.forEach { area -> drawPath(Path().apply { addRoundRect(area) }, tint) }
    }
}
