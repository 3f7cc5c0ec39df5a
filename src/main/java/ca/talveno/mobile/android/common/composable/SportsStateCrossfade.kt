package ca.talveno.mobile.android.common.composable

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun <T> SportsStateCrossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "SportsStateCrossfade",
    content: @Composable (T) -> Unit
) {
    // Builds the transition here so the caller's label names it in animation tooling, and
    // Crossfade keys each state by its class. Same-class updates recompose in place, and a null
    // state keys as null.
    val transition = updateTransition(targetState, label = label)
    transition.Crossfade(
        modifier = modifier,
        animationSpec = animationSpec,
        // Only crossfade when the state's class changes
        contentKey = { it?.let { it::class } },
        content = content
    )
}
