package com.zenvazo.grandpool.ui.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.zenvazo.grandpool.extensions.times
import com.zenvazo.grandpool.extensions.transformHSV
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.coralReef
import com.zenvazo.grandpool.resource.greydientFinal
import com.zenvazo.grandpool.resource.greydientMiddle
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Draw an angled rectangular gradient background
 */


/**
 * Returns an angled gradient brush that is useful in backgrounds.
 *
 * @param colors The colors to use to paint the gradient'
 * @param degrees The angle to alter the tilt of the gradient
 */

fun DrawScope.angledGradientBrush(vararg colors: Pair<Float, Color>, degrees: Float): Brush? {

    val width = size.width
    val height = size.height
    val angleRadian = atan2(height, width)

    // atan2 gives exactly 0 when the height is zero and π/2 when the width is zero. With a
    // zero-sized side there is nothing to fill, so no brush is returned.
    if (angleRadian == 0.0f || angleRadian == (Math.PI / 2).toFloat()) return null

    // Normalize the angle to [0, 360) and convert it to radians
    var correctedDegrees = degrees % 360f
    // Negative remainders are shifted into range. For example, -30 becomes 330.
    correctedDegrees = if (correctedDegrees < 0) {
        (360 + correctedDegrees)
    } else correctedDegrees
    val sampleAngle = ((correctedDegrees * PI) / 180.0).toFloat()

    // This is the length of the gradient axis through the centre, up to the edge it hits first.
    // For example, in a 100×100 box the corner angle is π/4. At 60° the axis hits the top or
    // bottom edge, so the length is 100 / sin 60° ≈ 115.5.
    val axisLength = when {
        sampleAngle in 0f..angleRadian -> width / cos(sampleAngle)
        sampleAngle.toDouble() in (2 * PI - angleRadian)..(2 * PI) -> width / cos(sampleAngle)
        sampleAngle in angleRadian..(Math.PI - angleRadian).toFloat() -> height / sin(sampleAngle)
        sampleAngle.toDouble() in (Math.PI - angleRadian)..(Math.PI + angleRadian) -> width / -cos(sampleAngle)
        sampleAngle.toDouble() in (Math.PI + angleRadian)..(2 * PI - angleRadian) -> height / -sin(sampleAngle)
        else ->
            // Fallback to the diagonal
            hypot(width, height)
    }

    // Start and end sit symmetrically about the centre, so the gradient spans the box along the
    // chosen angle.
    val xOffset = (axisLength * cos(sampleAngle).toFloat()) / 2f
    val yOffset = (axisLength * sin(sampleAngle).toFloat()) / 2f

    return Brush.linearGradient(
        *colors,
        start = Offset(center.x - xOffset, center.y - yOffset),
        end = Offset(center.x + xOffset, center.y + yOffset),
    )
}


/**
 * Private method that draws a circular angled gradient background as defined
 * by the [pairs] and rotated by [degrees].
 *
 * @param pairs The collection of colors for this gradient
 * @param degrees The level of rotation, applied to the gradient
 */
private fun DrawScope.drawAngledGradientCircle(
    pairs: Array<Pair<Float, Color>>,
    degrees: Float
) {
    // A null brush means one side has zero size, so nothing is drawn.
    val gradient = angledGradientBrush(*pairs, degrees = degrees) ?: return

    drawCircle(brush = gradient)
}

fun Modifier.circularAngledGradientBackground(
    colors: Array<Pair<Float, Color>>,
    degrees: Float
): Modifier {
    return then(
        Modifier.drawBehind {
            drawAngledGradientCircle(colors, degrees)
        }
    )
}

/**
 * Private method that draws a rectangular angled gradient background as defined
 * by the [pairs] and rotated by [degrees].
 *
 * @param pairs The collection of colors for this gradient
 * @param degrees The level of rotation, applied to the gradient
 */
private fun DrawScope.drawAngledGradientRect(pairs: Array<Pair<Float, Color>>, degrees: Float) {

    val gradient = angledGradientBrush(*pairs, degrees = degrees) ?: return

    drawRect(brush = gradient, size = size)
}

fun Modifier.gpBackgroundGradient(primaryColor: Color): Modifier {
    val pairs = arrayOf(
        0.00f to primaryColor.transformHSV(saturationCoefficient = 0.85f, valueCoefficient = 0.45f),
        0.70f to Color.greydientMiddle,
        1.00f to Color.greydientFinal,
    )
    // The dark, desaturated primary colour starts the 60° sweep toward the grey stops.
    return rectAngledGradientBackground(pairs, 60f)
}

@Composable
fun Modifier.gpGroupImageGradient(): Modifier {
    val pairs = arrayOf(
        0.00f to GPTheme.colors.groupGradient1,
        1.00f to GPTheme.colors.groupGradient2,
    )

    val pairs2 = arrayOf(
        0.50f to GPTheme.colors.groupGradient2.copy(alpha = 0f),
        1.00f to GPTheme.colors.groupGradient3,
    )

    // The chained drawBehind layers draw in order, so the pairs2 ring paints over the first
    // gradient. Its stops are transparent up to 0.5, so it tints only the far half.
    return circularAngledGradientBackground(colors = pairs, degrees = 45f)
        .circularAngledGradientBackground(colors = pairs2, degrees = 45f)
}


fun Modifier.gpProfileImageGradient(primaryColor: Color): Modifier {

   val pairs1 = arrayOf(
        0.00f to primaryColor,
        1.00f to primaryColor * 0.3f,
    )

   val pairs2 = arrayOf(
        0.50f to primaryColor.copy(alpha = 0f),
        1.00f to Color.coralReef.copy(alpha = 0.5f),
    )

    // The second layer is fully transparent for the first half, then fades to half-alpha coral
    // over the first gradient.
    return circularAngledGradientBackground(colors = pairs1, degrees = 45f)
        .circularAngledGradientBackground(colors = pairs2, degrees = 45f)
}

@Composable
fun Brush.Companion.gpProgressGradient(percentage: Float = 1f): Brush {
    // The last two stops share one position, which makes a hard edge. For example, at 0.6 the
    // pooler colours fill 0–0.6 and translucent white fills the rest.
    return linearGradient(
        0.0f to GPTheme.colors.poolerGradient1,
        (0.5f * percentage)  to GPTheme.colors.poolerGradient2,
        (1f * percentage) to GPTheme.colors.poolerGradient3,
        (1f * percentage) to Color.White.copy(alpha = 0.45f),
    )
}

fun Modifier.rectAngledGradientBackground(
    colors: Array<Pair<Float, Color>>,
    degrees: Float
): Modifier {
    return then(
        Modifier.drawBehind {
            drawAngledGradientRect(colors, degrees)
        }
    )
}
