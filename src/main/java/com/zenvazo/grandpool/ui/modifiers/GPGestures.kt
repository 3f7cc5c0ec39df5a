package com.zenvazo.grandpool.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.gesturesDisabled(disabled: Boolean = true) =
    if (disabled) {
        // The Unit key means the handler is never restarted when recomposed. It stops only when
        // this modifier leaves the composition or `disabled` becomes false.
        pointerInput(Unit) {
            awaitPointerEventScope {
                // we should wait for all new pointer events
                while (true) {
                    // The Initial pass reaches this node before its children. Consuming here means
                    // descendants only see changes that are already consumed, and the loop runs
                    // until the pointer scope is cancelled.
                    awaitPointerEvent(pass = PointerEventPass.Initial)
                        .changes
                        .forEach(PointerInputChange::consume)
                }
            }
        }
    } else {
        this
    }
