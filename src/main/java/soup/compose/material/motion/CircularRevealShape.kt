package soup.compose.material.motion

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.hypot

/**
 * A circle around center (the middle of the bounds when unspecified) whose radius grows with
 * fraction, from 0 to the distance of the farthest corner at 1.
 */
internal class CircularRevealShape(
    private val fraction: Float,
    private val center: (size: Size) -> Offset = { Offset.Unspecified },
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The center lambda gives Offset.Unspecified by default, so the circle then sits at the
        // middle of the bounds.
        val origin = center(size).takeIf { it.isSpecified } ?: size.center
        // The radius reaches the farthest corner at fraction 1. In a 100x60 box centred at
        // (20,10), that is hypot(80,50) ≈ 94.3, so fraction 0.5 gives about 47.2.
        val radius = hypot(maxOf(origin.x, size.width - origin.x), maxOf(origin.y, size.height - origin.y)) * fraction
        return Outline.Generic(Path().apply { addOval(androidx.compose.ui.geometry.Rect(origin, radius)) })
    }
}
