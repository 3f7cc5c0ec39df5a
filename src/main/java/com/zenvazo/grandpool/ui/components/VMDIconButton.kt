package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * A custom view binding for the [VMDButtonViewModel] in declarative mode
 *
 * @param modifier Modifier to apply to this layout node.
 * @param viewModel The view model to bind
 * @param interactionSource MutableInteractionSource that will be used to dispatch pressed events
 * @param content Content to be drawn inside of the Button. Normally an Icon or Text
 */
@Composable
fun <C : VMDContent> VMDIconButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<C>,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    content: @Composable (C) -> Unit
) {
    // Observes the view model as Compose state. The isHidden property is only passed when the
    // modifier overrides alpha, otherwise the list is empty.
    val observedViewModel by viewModel.observeAsState(
        if (modifier.isOverridingAlpha())
            listOf(viewModel::isHidden)
        else listOf()
    )

    // Visibility, click action and enabled state all come from the observed view model. The caller
    // only chooses the layout modifier and the content.
    IconButton(
        modifier = modifier.hidden(observedViewModel.isHidden),
        interactionSource = interactionSource,
        onClick = observedViewModel.actionBlock,
        enabled = observedViewModel.isEnabled
    ) {
        // The content lambda receives the view model's typed content, so the caller decides how to
        // draw it, normally as an Icon or Text.
        content(observedViewModel.content)
    }
}
