package com.dralanor.pilot.components

import com.dralanor.pilot.components.type.PilotKeyboardReturnKeyType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A text field editing [textFlow]: typing writes into it and writes by others show in the field.
 * The field takes focus while [isFocused] is true; the return key runs [onReturnKeyTap].
 */
public class PilotTextField(
    private val textFlow: MutableStateFlow<String>,
    public val placeholderText: StateFlow<String>,
    public val keyboardReturnKeyType: StateFlow<PilotKeyboardReturnKeyType>,
    public val isFocused: StateFlow<Boolean>,
    public val onReturnKeyTap: () -> Unit = {},
) {
    // Read-only view of the same flow, so outside code changes the text only through
    // onValueChange.
    public val text: StateFlow<String> get() = textFlow

    // Called by the field on each edit; the new text replaces the whole value.
    public fun onValueChange(text: String) {
        textFlow.value = text
    }
}
