package soup.compose.material.motion

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.animation.core.updateTransition

/**
 * 创建 [CircularRevealShape] 的 circularReveal 动画
 *
 *
 * @param visible 控件的可见状态
 * @param center 一个函数，用于计算动画的中心，默认为 Unspecified
 * @param transitionSpec 动画规范，默认为 spring
 */
fun Modifier.circularReveal(
    visible: Boolean,
    center: (size: Size) -> Offset = { Offset.Unspecified },
    transitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
        spring()
    },
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "circularReveal"
        properties["visible"] = visible
        properties["center"] = center
    }
) {
    val transition = updateTransition(label = "circularReveal", targetState = visible)

    // Visible targets 1f and hidden targets 0f. A change made mid-animation continues from the
    // current fraction instead of restarting.
    val fraction by transition.animateFloat(transitionSpec = transitionSpec, label = "progress") {
        if (it) 1f else 0f
    }

    graphicsLayer {
        shape = CircularRevealShape(fraction, center)
        // Clipping is turned off once fully revealed, so at 1f the content draws without the
        // circular clip.
        clip = fraction < 1f
    }
}
