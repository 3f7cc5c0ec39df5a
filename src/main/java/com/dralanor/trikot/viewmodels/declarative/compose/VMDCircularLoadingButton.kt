package com.dralanor.trikot.viewmodels.declarative.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/** A button that shows a circular progress indicator in place of its content while it is disabled (its action running). */
@Composable
fun <C : VMDContent> VMDCircularLoadingButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    progressIndicatorModifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = ripple(),
    progressIndicatorColor: Color = Color.Unspecified,
    progressIndicatorStrokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
    content: @Composable BoxScope.(content: C) -> Unit,
) {
    // Only isEnabled is observed here, to choose between the content and the indicator. VMDButton
    // also turns the click off while disabled, so the indicator cannot be tapped.
    val isEnabled by viewModel.observeAsState(viewModel::isEnabled)
    VMDButton(modifier, viewModel, contentAlignment, interactionSource = interactionSource, indication = indication) {
        if (isEnabled) {
            content(it)
        } else {
            // An unspecified color falls back to the theme's primary color. It is read during
            // composition, so a theme change applies.
            CircularProgressIndicator(
                progressIndicatorModifier,
                color = progressIndicatorColor.takeOrElse { androidx.compose.material.MaterialTheme.colors.primary },
                strokeWidth = progressIndicatorStrokeWidth,
            )
        }
    }
}

/**
 * Unspecified is compared by value. Any specified color, transparent included, is kept as given.
 */
private inline fun Color.takeOrElse(block: () -> Color): Color = if (this != Color.Unspecified) this else block()

/** Runs the button in composer with the given flags; for callers that hold a composer, such as a recomposition callback. */
@Suppress("UNCHECKED_CAST")
fun circularLoadingButton(
    viewModel: VMDButtonViewModel<VMDContent>, modifier: Modifier, progressIndicatorModifier: Modifier, contentAlignment: Alignment,
    interactionSource: MutableInteractionSource, indication: Indication?, color: Long, strokeWidth: Float, content: Any,
    changed: Int, defaults: Int, composer: Composer, changedFlags: Int,
): Any {
    // color holds the packed bits of a Color and strokeWidth the dp value as a plain float. Both
    // are rebuilt into their types before the composable is called.
    val block: @Composable () -> Unit = {
        VMDCircularLoadingButton(
            viewModel, modifier, progressIndicatorModifier, contentAlignment, interactionSource, indication,
            Color(color.toULong()), Dp(strokeWidth), content as @Composable BoxScope.(VMDContent) -> Unit,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, changedFlags or changed)
    return Unit
}
