package com.dralanor.trikot.viewmodels.declarative.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * This element is a marker only and draws nothing. The alpha call after it applies the value.
 */
private class AlphaOverride(val alpha: Float) : Modifier.Element

/** Sets the alpha; a hidden() later in this chain no longer changes it. */
fun Modifier.alphaOverride(alpha: Float): Modifier = then(AlphaOverride(alpha)).alpha(alpha)

/**
 * Only the chain built so far is searched. The override must therefore come before hidden() to
 * take effect.
 */
fun Modifier.isOverridingAlpha(): Boolean = any { it is AlphaOverride }

/** A hidden view keeps its place but is transparent and left out of accessibility. */
fun Modifier.hidden(isHidden: Boolean): Modifier = when {
    isOverridingAlpha() -> this
    // Semantics are cleared so accessibility services skip what cannot be seen. The layout space
    // is kept.
    isHidden -> alpha(0f).clearAndSetSemantics {}
    else -> this
}

/** Applies the view model's hidden state and test identifier. */
fun Modifier.vmdModifier(model: VMDViewModel): Modifier =
    hidden(model.isHidden).let { if (model.testIdentifier.isEmpty()) it else it.testTag(model.testIdentifier) }
