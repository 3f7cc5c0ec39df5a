package com.evtara.media.articles.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Animates between content slots keyed by the runtime class of the state, so two values of the
 * same class swap in place without a fade. A null state gets its own key.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T> AcStateCrossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    spec: FiniteAnimationSpec<Float> = tween(),
    label: String = "AcStateCrossfade",
    content: @Composable (T) -> Unit,
) {
    val transition: Transition<T> = updateTransition(targetState, label)
    // Crossfade only when the state's class changes, not on every new value
    transition.Crossfade(modifier, spec, { state -> state?.let { value -> value::class } }, content)
}
