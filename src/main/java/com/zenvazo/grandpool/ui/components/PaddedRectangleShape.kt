package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Stable
class PaddedRectangleShape(
    private val left: Dp = 0.dp,
    private val top: Dp = 0.dp,
    private val right: Dp = 0.dp,
    private val bottom: Dp = 0.dp
): Shape {
    /**
     * Insets the rectangle on each side; for a 100×50 px size at density 2 with every side 5.dp,
     * the outline is Rect(10, 10, 90, 40).
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline.Rectangle {
        return Outline.Rectangle(density.run {
            // Left and right are not swapped for right-to-left layouts, since layoutDirection is
            // ignored.
            Rect(left.toPx(), top.toPx(), size.width - right.toPx(), size.height - bottom.toPx())
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddedRectangleShape) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal shapes share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddedRectangleShape(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
