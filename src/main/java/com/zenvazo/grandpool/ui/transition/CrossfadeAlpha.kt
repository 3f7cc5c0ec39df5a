package com.zenvazo.grandpool.ui.transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A crossfade between the values of [display] that hands each one's alpha to [content] instead
 * of fading it, so the content decides what fades.
 */
@Composable
fun <T> CrossfadeAlpha(
    display: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T, Float) -> Unit,
) {
    val transition = updateTransition(display, label = "CrossfadeAlpha")
    val shown = remember { mutableListOf(display) }
    // Once settled, only the target remains, so values that finished fading out leave composition.
    if (transition.currentState == transition.targetState) {
        shown.clear()
        shown.add(transition.targetState)
    } else if (display !in shown) {
        // Mid-transition, a new value joins the ones already shown, and each stays composed until
        // the transition settles.
        shown.add(display)
    }
    Box(modifier) {
        shown.toList().forEach { value ->
            key(value) {
                // Animates to 1 for the current target and to 0 for every other shown value.
                val alpha by transition.animateFloat({ animationSpec }, label = "alpha") { if (it == value) 1f else 0f }
                content(value, alpha)
            }
        }
    }
}
