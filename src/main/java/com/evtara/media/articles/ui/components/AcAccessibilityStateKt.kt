package com.evtara.media.articles.ui.components

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evtara.media.articles.extensions.isTalkBackEnabled

@Composable
internal fun AcAccessibilityState(vararg keys: Any?, accessibilityListener: AccessibilityManager.AccessibilityStateChangeListener, touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener) {
    val accessibilityManager = rememberAccessibilityManager()
    // The vararg arrives as a single Array, which is compared by identity, so a new array on each
    // call restarts the effect.
    DisposableEffect(keys) {
        // Seeds the listener with the current state before registering, since registration alone
        // does not report the present value.
        accessibilityListener.onAccessibilityStateChanged(
            accessibilityManager?.isTalkBackEnabled == true,
        )
        accessibilityManager?.apply {
            addAccessibilityStateChangeListener(accessibilityListener)
        }
        // Both listeners receive the same TalkBack check, so either callback reports TalkBack
        // rather than raw accessibility or touch exploration.
        touchExplorationListener.onTouchExplorationStateChanged(
            accessibilityManager?.isTalkBackEnabled == true,
        )
        accessibilityManager?.apply {
            addTouchExplorationStateChangeListener(touchExplorationListener)
        }

        // Removes both listeners when the keys change or the composable leaves composition, so
        // stale listeners never write to old state.
        object : DisposableEffectResult {
            override fun dispose() {
                accessibilityManager?.removeAccessibilityStateChangeListener(accessibilityListener)
                accessibilityManager?.removeTouchExplorationStateChangeListener(touchExplorationListener)
            }
        }
    }
}

@Composable
public fun rememberAcAccessibilityState(vararg keys: Any?): Boolean {
    val accessibilityManager = rememberAccessibilityManager()
    // Held without keys, so it keeps its value across key changes and is refreshed by the effect.
    val accessibilityEnabled = remember {
        mutableStateOf(
            accessibilityManager?.isTalkBackEnabled == true,
        )
    }
    // The keys array is passed as a single element, not spread.
    AcAccessibilityState(
        keys,
        accessibilityListener = remember {
            // Remembered so the same instance is added and later removed.
            AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                accessibilityEnabled.value = enabled
            }
        },
        touchExplorationListener = remember {
            AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
                accessibilityEnabled.value = enabled
            }
        },
    )
    return accessibilityEnabled.value
}
