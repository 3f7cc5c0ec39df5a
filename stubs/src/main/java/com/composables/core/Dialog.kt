// Stand-in for com.composables:core (Compose Unstyled; Maven Central serves no Android artifact of it): the dialog
// members the article gallery calls, drawn with Compose's own full-screen Dialog while the state is visible.
package com.composables.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

class DialogState(initiallyVisible: Boolean) {
    var visible by mutableStateOf(initiallyVisible)
}

@Composable
fun rememberDialogState(initiallyVisible: Boolean = false): DialogState = remember { DialogState(initiallyVisible) }

@Composable
fun Dialog(state: DialogState, onDismissRequest: () -> Unit = {}, content: @Composable () -> Unit) {
    if (state.visible) {
        androidx.compose.ui.window.Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
            content()
        }
    }
}

@Composable
fun DialogPanel(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
