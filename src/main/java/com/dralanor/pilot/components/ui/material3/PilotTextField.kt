package com.dralanor.pilot.components.ui.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import com.dralanor.pilot.components.PilotTextField
import com.dralanor.pilot.components.type.PilotKeyboardReturnKeyType

/**
 * A material text field editing the text field's text, with its placeholder and return key. The
 * return key runs the text field's onReturnKeyTap, then the matching keyboardActions one.
 */
@Composable
public fun PilotTextField(
    textField: PilotTextField,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholderStyle: TextStyle = textStyle,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    shape: Shape = TextFieldDefaults.shape,
) {
    val text by textField.text.collectAsState()
    val placeholder by textField.placeholderText.collectAsState()
    val returnKeyType by textField.keyboardReturnKeyType.collectAsState()
    val isFocused by textField.isFocused.collectAsState()
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Runs only when isFocused changes. A false never clears focus, and a true that stays true
    // asks again only after a false.
    LaunchedEffect(isFocused) {
        if (isFocused) focusRequester.requestFocus()
    }
    TextField(
        value = text,
        onValueChange = textField::onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = textStyle,
        placeholder = { Text(placeholder, style = placeholderStyle) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(
            imeAction = when (returnKeyType) {
                // The when is exhaustive, so a new return key type must be mapped here.
                PilotKeyboardReturnKeyType.Default -> ImeAction.Default
                PilotKeyboardReturnKeyType.Search -> ImeAction.Search
            },
        ),
        keyboardActions = keyboardActions.afterReturnKeyTap(textField.onReturnKeyTap),
        singleLine = singleLine,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
    )
}

/** Each action runs [onReturnKeyTap] first, then this one, or the default for its key when this has none. */
private fun KeyboardActions.afterReturnKeyTap(onReturnKeyTap: () -> Unit): KeyboardActions {
    // onReturnKeyTap always runs first; then the caller's action for this key runs, or the default
    // behaviour for imeAction when none was given.
    fun action(own: (KeyboardActionScope.() -> Unit)?, imeAction: ImeAction): KeyboardActionScope.() -> Unit = {
        onReturnKeyTap()
        own?.invoke(this) ?: defaultKeyboardAction(imeAction)
    }
    // Every action KeyboardActions has is wrapped, so onReturnKeyTap runs for whichever one the
    // keyboard reports.
    return KeyboardActions(
        onDone = action(onDone, ImeAction.Done), onGo = action(onGo, ImeAction.Go), onNext = action(onNext, ImeAction.Next),
        onPrevious = action(onPrevious, ImeAction.Previous), onSearch = action(onSearch, ImeAction.Search), onSend = action(onSend, ImeAction.Send),
    )
}
