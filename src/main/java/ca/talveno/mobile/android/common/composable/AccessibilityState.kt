package ca.talveno.mobile.android.common.composable

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ca.talveno.mobile.android.extensions.isTalkBackEnabled

@Composable
fun AccessibilityState(vararg keys: Any, accessibilityListener: AccessibilityManager.AccessibilityStateChangeListener, touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener) {
    val context = rememberAccessibilityManager()
    DisposableEffect(keys) {
        // The current value is pushed to the listener before registering, so state is correct even
        // if no change event ever fires; a null manager reads as false.
        accessibilityListener.onAccessibilityStateChanged(context?.isTalkBackEnabled() ?: false)
        context?.addAccessibilityStateChangeListener(accessibilityListener)
        touchExplorationListener.onTouchExplorationStateChanged(context?.isTalkBackEnabled() ?: false)
        context?.addTouchExplorationStateChangeListener(touchExplorationListener)
        // Both listeners are removed when keys change or the composable leaves, so none leak past
        // this scope.
        onDispose {
            context?.removeAccessibilityStateChangeListener(accessibilityListener)
            context?.removeTouchExplorationStateChangeListener(touchExplorationListener)
        }
    }
}

@Composable
fun rememberAccessibilityState(vararg keys: Any): Boolean {
    val context = rememberAccessibilityManager()
    // Both listeners write the same state, so the last event from either source wins.
    var state = remember { mutableStateOf(context?.isTalkBackEnabled() ?: false) }
    AccessibilityState(
        keys,
        accessibilityListener = remember { AccessibilityManager.AccessibilityStateChangeListener { state.value = it } },
        touchExplorationListener = remember { AccessibilityManager.TouchExplorationStateChangeListener { state.value = it } }
    )
    return state.value
}
