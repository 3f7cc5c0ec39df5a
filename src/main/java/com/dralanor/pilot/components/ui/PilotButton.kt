package com.dralanor.pilot.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.dralanor.pilot.components.PilotButton

/** Draws the button's current content with [content]; a tap runs its action while it is enabled. */
@Composable
public fun <T> PilotButton(
    button: PilotButton<T>,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    // Both flows are collected, so a new content or enabled state redraws the button.
    val value by button.content.collectAsState()
    val isEnabled by button.isEnabled.collectAsState()
    // A disabled button ignores taps; the Button role lets accessibility services announce it as a
    // button.
    Box(modifier.clickable(enabled = isEnabled, role = Role.Button, onClick = button.action), contentAlignment = Alignment.Center) {
        content(value)
    }
}
