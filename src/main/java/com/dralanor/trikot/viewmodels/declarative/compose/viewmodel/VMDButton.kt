package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/** A clickable box running the view model's action while it is enabled, drawing its content. */
@Composable
fun <C : VMDContent> VMDButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<C>,
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = ripple(),
    content: @Composable BoxScope.(content: C) -> Unit,
) {
    // The whole view model is observed, so any property change recomposes. This keeps enabled,
    // hidden, action and content current.
    val buttonViewModel by viewModel.observeAsState()
    Box(
        modifier = modifier
            .vmdModifier(buttonViewModel)
            .clickable(interactionSource, indication, enabled = buttonViewModel.isEnabled && !buttonViewModel.isHidden, onClick = buttonViewModel.actionBlock),
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints,
    ) {
        content(buttonViewModel.content)
    }
}
