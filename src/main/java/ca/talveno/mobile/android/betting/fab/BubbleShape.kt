package ca.talveno.mobile.android.betting.fab

import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// The bubble's corner radius, and the arrow's base width and height; the arrow's height is the
// extra space the tooltip leaves below its content.
private val bubbleCornerRadius = 8.dp
private val arrowWidth = 16.dp
private val arrowHeight = 8.dp

/**
 * Data class gives value equality, so an equal arrowCenter yields an equal shape.
 */
internal data class BubbleShape(val arrowCenter: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val cornerPx = with(density) { bubbleCornerRadius.toPx() }
        val arrowWidthPx = with(density) { arrowWidth.toPx() }
        val arrowHeightPx = with(density) { arrowHeight.toPx() }
        val arrowCenterXPx = with(density) { arrowCenter.toPx() }

        // Bubble path
        val bubblePath = Path().apply {
            // Bubble stops arrowHeight above the bottom so the arrow fills the remaining strip.
            addRoundRect(
                RoundRect(0f, 0f, size.width, size.height - arrowHeightPx, CornerRadius(cornerPx))
            )
        }

        // Arrow path
        val arrowPath = Path().apply {
            // The arrow tip sits arrowCenter in from the right edge; base spans arrowWidth centred
            // on it, e.g. width 200px, center 20px, arrowWidth 16px gives 172 to 188.
            moveTo(size.width - arrowCenterXPx - arrowWidthPx / 2, size.height - arrowHeightPx)
            lineTo(size.width - arrowCenterXPx, size.height)
            lineTo(size.width - arrowCenterXPx + arrowWidthPx / 2, size.height - arrowHeightPx)
            close()
        }

        // Union gives one outline, so clipping and borders follow bubble and arrow together.
        val clipPath = Path.combine(PathOperation.Union, bubblePath, arrowPath)

        return Outline.Generic(path = clipPath)
    }
}
