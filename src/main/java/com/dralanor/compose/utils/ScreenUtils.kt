package com.dralanor.compose.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun screenWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

@Composable
fun screenHeight(): Dp = LocalConfiguration.current.screenHeightDp.dp

/**
 * The value of the first threshold that the screen width reaches, in the order given (so list the
 * widest first); the last value when none is reached.
 */
@Composable
fun <T> valueWithWidthThresholds(vararg thresholds: Pair<Dp, T>): T {
    val width = screenWidth()
    return (thresholds.firstOrNull { width >= it.first } ?: thresholds.last()).second
}

/** Rounds only the two top corners. */
fun RoundedCornerShapeTop(size: Dp): RoundedCornerShape = RoundedCornerShape(topStart = size, topEnd = size)

/** The font sizes that AutoResizeText may pick from: it stops once min and max are within tolerance. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val tolerance: TextUnit = 1.sp)
