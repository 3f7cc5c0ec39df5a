package ca.talveno.mobile.android.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * Returns the receiver untouched when there is no accessibility data, so the hint and properties
 * are then ignored too.
 */
fun Modifier.accessibility(
    accessibilityViewData: AccessibilityViewData?,
    hint: AccessibilityViewData? = null,
    mergeDescendants: Boolean = false,
    properties: SemanticsPropertyReceiver.() -> Unit = {},
): Modifier = accessibilityViewData?.let {
    semantics(mergeDescendants) {
        applyAccessibility(properties, accessibilityViewData, hint)
    }
} ?: this

/**
 * Replaces all descendant semantics with only what is set here; also a no-op when the data is
 * null.
 */
fun Modifier.clearAndSetAccessibility(
    accessibilityViewData: AccessibilityViewData?,
    hint: AccessibilityViewData? = null,
    properties: SemanticsPropertyReceiver.() -> Unit = {},
): Modifier = accessibilityViewData?.let {
    clearAndSetSemantics {
        applyClearAndSetAccessibility(properties, accessibilityViewData, hint)
    }
} ?: this

/**
 * Leaves any existing description in place when the label is null.
 */
private fun SemanticsPropertyReceiver.applyContentDescription(accessibilityViewData: AccessibilityViewData?) {
    accessibilityViewData?.let {
        accessibilityViewData.label?.let {
            contentDescription = it
        }
    }
}

private fun SemanticsPropertyReceiver.applyAccessibility(
    function: (SemanticsPropertyReceiver.() -> Unit)?,
    accessibilityViewData: AccessibilityViewData?,
    hint: AccessibilityViewData? = null,
) {
    // Custom properties run first, so a description set here is overwritten when the data has a
    // label.
    function?.invoke(this)
    applyContentDescription(accessibilityViewData)
    applyHintAsClick(hint)
}

// Exposes the hint label as the click action label for accessibility services
private fun SemanticsPropertyReceiver.applyHintAsClick(hint: AccessibilityViewData? = null) {
    hint?.let {
        hint.label?.let {
            // A null action only labels the click for accessibility services; it adds no click
            // behaviour.
            onClick(label = it, action = null)
        }
    }
}

private fun SemanticsPropertyReceiver.applyClearAndSetAccessibility(
    function: (SemanticsPropertyReceiver.() -> Unit)?,
    accessibilityViewData: AccessibilityViewData?,
    hint: AccessibilityViewData? = null,
) {
    function?.invoke(this)
    applyContentDescription(accessibilityViewData)
    applyHintAsClick(hint)
}
