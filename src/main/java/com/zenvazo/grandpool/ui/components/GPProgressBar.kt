package com.zenvazo.grandpool.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.gpProgressGradient
import com.dralanor.trikot.viewmodels.declarative.components.VMDProgressViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

private val progressBarHeight: Dp = 5.dp

@Composable
fun GPProgressBar(modifier: Modifier, viewModel: VMDProgressViewModel) {
    val state = viewModel.observeAsState()
    // A hidden view model draws nothing and skips the animation state.
    if (state.value.isHidden) return
    // A missing determination is treated as zero progress; changes animate instead of jumping.
    val progress = animateFloatAsState(viewModel.determination?.let { it.progress / it.total } ?: 0.0f)
    val progressColor = GPTheme.colors.progressTrack
    val progressGradient = Brush.gpProgressGradient(progress.value)

    Canvas(
        modifier
            .progressSemantics(progress.value)
            .height(progressBarHeight)
            .clip(RoundedCornerShape(progressBarHeight))
    ) {
        // Full-width track first so the gradient segment is drawn on top of it.
        drawLine(progressColor, 0.0f, 1.0f)
        drawLine(progressGradient, 0.0f, progress.value, size.height)
    }
}

/**
 * from and to are fractions of the width, expected in 0..1; the line runs along the vertical
 * centre.
 */
private fun DrawScope.drawLine(
    brush: Brush,
    from: Float,
    to: Float,
    strokeWidth: Float = size.height
) {
    val width = size.width
    val startY = size.height / 2
    val isLTR = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts the segment is mirrored: from 0 to 0.3 draws between x = 0.7w and x
    // = 1.0w.
    val progressShift = if (isLTR) to else 1 - from
    val progressWidth = if (isLTR) from else 1 - to
    val endX = progressShift * width
    val startX = progressWidth * width
    drawLine(
        brush,
        Offset(startX, startY),
        Offset(endX, startY),
        strokeWidth
    )
}

/**
 * Solid colours are wrapped in a brush so both overloads share one drawing path.
 */
private fun DrawScope.drawLine(
    color: Color,
    from: Float,
    to: Float,
    strokeWidth: Float = size.height
) {
    drawLine(
        SolidColor(color),
        from,
        to,
        strokeWidth
    )
}
