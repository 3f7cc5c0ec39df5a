/*
 * Binds a VMDTextFieldViewModel to a Compose BasicTextField: the observed state supplies the shown
 * text, enabled state and keyboard options, edits go back through onValueChange, and every
 * keyboard action is wrapped to notify the view model first. The decoration box receives the same
 * value, interaction source, visual transformation and colors as the inner field, so its label and
 * indicator follow the field's focus and error state. The label is left out entirely when the
 * placeholder is empty rather than shown as blank text.
 */
package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType

/**
 * A text field editing the view model's text, drawn in material's text field decoration: the view
 * model's placeholder as its label (in labelStyle), the icons, the error state and the colors.
 * The return key calls onReturnKeyTap, then the matching action of keyboardActions, or the key's default one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VMDBasicTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    labelStyle: TextStyle = LocalTextStyle.current,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
) {
    // Every property below is read from this delegated state, so each recomposition uses the view
    // model's latest values.
    val textFieldViewModel by viewModel.observeAsState()
    // The field shows formatText's output, so onValueChange receives the edited formatted string,
    // and the decoration box is handed this same string.
    val value = textFieldViewModel.formatText(textFieldViewModel.text)
    // The text color is textStyle's own when specified, else the colors' text color for the
    // enabled state. With the default TextStyle.Default, whose color is unspecified, takeOrElse
    // picks the colors' color. The cursor color follows the isError parameter, not the view model.
    BasicTextField(
        value = value,
        onValueChange = viewModel::onValueChange,
        modifier = modifier.vmdModifier(textFieldViewModel),
        enabled = textFieldViewModel.isEnabled,
        textStyle = textStyle.merge(TextStyle(color = textStyle.color.takeOrElse { colors.textColor(textFieldViewModel.isEnabled).value })),
        keyboardOptions = textFieldViewModel.keyboardOptions(),
        keyboardActions = keyboardActions.afterReturnKeyTap(viewModel),
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
    ) { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = textFieldViewModel.isEnabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = if (textFieldViewModel.placeholder.isEmpty()) null else { { Text(textFieldViewModel.placeholder, style = labelStyle) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}

/**
 * Each keyboard action runs the view model's onReturnKeyTap, then the caller's own action, or the keyboard's
 * default one for its key (moving the focus, hiding the keyboard) when the caller gives none.
 */
private fun KeyboardActions.afterReturnKeyTap(viewModel: VMDTextFieldViewModel): KeyboardActions {
    // The lambda always calls onReturnKeyTap first. invoke returns a non-null Unit, so the default
    // action for imeAction runs only when the caller supplied no action. For example, with onNext
    // null, Next falls back to the keyboard's default behavior for that key.
    fun chain(action: (KeyboardActionScope.() -> Unit)?, imeAction: ImeAction): KeyboardActionScope.() -> Unit = {
        viewModel.onReturnKeyTap()
        action?.invoke(this) ?: defaultKeyboardAction(imeAction)
    }
    // All six actions are wrapped, so whichever key the keyboard shows reaches onReturnKeyTap.
    return KeyboardActions(
        onDone = chain(onDone, ImeAction.Done), onGo = chain(onGo, ImeAction.Go), onNext = chain(onNext, ImeAction.Next),
        onPrevious = chain(onPrevious, ImeAction.Previous), onSearch = chain(onSearch, ImeAction.Search),
        onSend = chain(onSend, ImeAction.Send),
    )
}

/**
 * Both when expressions have no else branch, so a new constant in either view-model enum stops
 * compilation until it is mapped here.
 */
internal fun VMDTextFieldViewModel.keyboardOptions() = KeyboardOptions(
    autoCorrectEnabled = autoCorrect,
    keyboardType = when (keyboardType) {
        // The view model's Default keyboard type becomes a plain text keyboard.
        VMDKeyboardType.Default -> KeyboardType.Text
        VMDKeyboardType.Email -> KeyboardType.Email
        VMDKeyboardType.Number -> KeyboardType.Number
    },
    imeAction = when (keyboardReturnKeyType) {
        VMDKeyboardReturnKeyType.Default -> ImeAction.Default
        VMDKeyboardReturnKeyType.Next -> ImeAction.Next
        VMDKeyboardReturnKeyType.Done -> ImeAction.Done
        VMDKeyboardReturnKeyType.Search -> ImeAction.Search
    },
)
