package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDBasicTextField

/**
 * A custom view binding for the [VMDTextFieldViewModel] in declarative mode
 *
 * @param viewModel The view model to bind
 * @param modifier Modifier to apply to this layout node.
 * @param textStyle Typography of value in text field.
 * @param labelStyle Typography of label in text field.
 * @param leadingIcon leading icon.
 * @param trailingIcon trailing icon.
 * @param keyboardActions default keyboardActions to be performed when a keyboard action is triggered.
 * @param singleLine When true, will constrain the text field to one line.
 * @param isError Whether this field represents an error.
 * @param colors The color of this text field.
 * @param interactionSource The [InteractionSource] for this TextField.
 * @param shape Defines the field's shape as well its shadow.
 */
@Composable
fun UMTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    labelStyle: TextStyle = LocalTextStyle.current,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    isError: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(
        bottomEnd = ZeroCornerSize,
        bottomStart = ZeroCornerSize
    )
) {
    // Observes the view model as Compose state. The isHidden property is only passed when the
    // modifier overrides alpha, otherwise the list is empty.
    val observedViewModel by viewModel.observeAsState(
        if (modifier.isOverridingAlpha())
            listOf(viewModel::isHidden)
        else listOf()
    )

    // Content padding is zero, so the text sits flush against the background and indicator line
    // drawn by the modifier below, with no inner inset added on top of them.
    VMDBasicTextField(
        viewModel = viewModel,
        modifier = with(TextFieldDefaults) {
            // Order matters: the background is drawn first, then the indicator line over it, and
            // the minimum size is applied last. The caller's modifier comes before all of them.
            // Background color and indicator state both follow the observed isEnabled, so a
            // disabled view model changes both together.
            modifier
                .background(
                    colors.backgroundColor(observedViewModel.isEnabled).value,
                    shape
                )
                .indicatorLine(
                    enabled = observedViewModel.isEnabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors
                )
                .defaultMinSize(
                    minWidth = TextFieldDefaults.MinWidth,
                    minHeight = TextFieldDefaults.MinHeight
                )
        },
        textStyle = textStyle,
        labelStyle = labelStyle,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        contentPadding = PaddingValues(0.dp)
    )
}
