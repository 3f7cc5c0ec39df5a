package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.keyboardOptions

/** A text field editing the view model's text; the return key calls onReturnKeyTap. */
@Composable
fun VMDBasicTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() },
) {
    val textFieldViewModel by viewModel.observeAsState()
    // KeyboardActions with one block sets it for every IME action, so each one calls
    // onReturnKeyTap. There are no caller actions to chain, unlike the material VMDBasicTextField,
    // and Compose's default handling does not run.
    BasicTextField(
        value = textFieldViewModel.formatText(textFieldViewModel.text),
        onValueChange = viewModel::onValueChange,
        modifier = modifier.vmdModifier(textFieldViewModel),
        enabled = textFieldViewModel.isEnabled,
        textStyle = textStyle,
        keyboardOptions = textFieldViewModel.keyboardOptions(),
        keyboardActions = KeyboardActions { viewModel.onReturnKeyTap() },
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}

/** A material text field editing the view model's text, with its placeholder. */
@Composable
fun VMDTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) {
    val textFieldViewModel by viewModel.observeAsState()
    // The placeholder slot is always set, even when the view model's placeholder is empty. label
    // stays the caller's.
    TextField(
        value = textFieldViewModel.formatText(textFieldViewModel.text),
        onValueChange = viewModel::onValueChange,
        modifier = modifier.vmdModifier(textFieldViewModel),
        enabled = textFieldViewModel.isEnabled,
        textStyle = textStyle,
        label = label,
        placeholder = { Text(textFieldViewModel.placeholder) },
        visualTransformation = visualTransformation,
        keyboardOptions = textFieldViewModel.keyboardOptions(),
        keyboardActions = KeyboardActions { viewModel.onReturnKeyTap() },
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors,
    )
}

/**
 * A basic text field editing the view model's text inside material's text-field decoration: the
 * view model's placeholder in [placeholderTextStyle] while the text is empty, [colors] and
 * [contentPadding] around the text.
 */
@Composable
fun VMDBasicTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    placeholderTextStyle: TextStyle,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color.Black),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    val textFieldViewModel by viewModel.observeAsState()
    // Formatted the same way as the inner field's value, so the decoration box judges emptiness,
    // and so shows the placeholder, against the text on screen.
    val text = textFieldViewModel.formatText(textFieldViewModel.text)
    // Delegates to the first VMDBasicTextField, which observes the same view model again and wires
    // the value, edits and return key. maxLines is not passed, so it follows singleLine: 1 when
    // single-line, else unlimited.
    VMDBasicTextField(
        viewModel = viewModel,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = textFieldViewModel.isEnabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            placeholder = { Text(textFieldViewModel.placeholder, style = placeholderTextStyle) },
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}
