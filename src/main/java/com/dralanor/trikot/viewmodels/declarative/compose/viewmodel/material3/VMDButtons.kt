package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/** A material button running the view model's action while it is enabled, drawing its content. */
@Composable
fun <C : VMDContent> VMDButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.(content: C) -> Unit,
) {
    // actionBlock, isEnabled and content all come from the observed state, so a replaced action or
    // a change in enabled takes effect on the next recomposition.
    val buttonViewModel by viewModel.observeAsState()
    // While isEnabled is false, Button ignores clicks and actionBlock is not called.
    Button(
        onClick = buttonViewModel.actionBlock, modifier = modifier.vmdModifier(buttonViewModel), enabled = buttonViewModel.isEnabled,
        shape = shape, colors = colors, elevation = elevation, border = border, contentPadding = contentPadding,
    ) { content(buttonViewModel.content) }
}

/**
 * Same wiring as VMDButton, with text-button defaults: no elevation and no border unless the
 * caller passes them.
 */
@Composable
fun <C : VMDContent> VMDTextButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.(content: C) -> Unit,
) {
    // Observed state, as in VMDButton, so the action and enabled state follow the view model.
    val buttonViewModel by viewModel.observeAsState()
    TextButton(
        onClick = buttonViewModel.actionBlock, modifier = modifier.vmdModifier(buttonViewModel), enabled = buttonViewModel.isEnabled,
        shape = shape, colors = colors, elevation = elevation, border = border, contentPadding = contentPadding,
    ) { content(buttonViewModel.content) }
}

/**
 * Same wiring as VMDButton, with outlined defaults. The border is the outlined one unless the
 * caller passes null or another stroke.
 */
@Composable
fun <C : VMDContent> VMDOutlinedButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.(content: C) -> Unit,
) {
    // Observed state, as in VMDButton.
    val buttonViewModel by viewModel.observeAsState()
    OutlinedButton(
        onClick = buttonViewModel.actionBlock, modifier = modifier.vmdModifier(buttonViewModel), enabled = buttonViewModel.isEnabled,
        shape = shape, colors = colors, elevation = elevation, border = border, contentPadding = contentPadding,
    ) { content(buttonViewModel.content) }
}
