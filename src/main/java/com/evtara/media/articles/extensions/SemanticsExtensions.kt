package com.evtara.media.articles.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

/**
 * Set the text description of the component for accessibility with TalkBack. The component
 * is active (semantics are merged) and so contentDescription is used.
 */
internal fun SemanticsPropertyReceiver.accessibility(accessibilityViewData: String?) {
    // A null description leaves contentDescription unset rather than clearing it.
    accessibilityViewData?.let { this.contentDescription = it }
}

/**
 * Allows you to use Compose SemanticsPropertyReceiver and add the accessibility content before
 * applying the clearAndSetSemantics modifier.
 */
internal fun Modifier.clearAndSetAccessibility(
    accessibilityViewData: String?,
    properties: SemanticsPropertyReceiver.() -> Unit = { }
): Modifier {
    // Only a non-null description replaces child semantics; with null, the modifier is returned
    // untouched and children keep their own semantics.
    return accessibilityViewData?.let { description ->
        clearAndSetSemantics {
            properties()
            // Runs after properties(), so the description overrides any contentDescription set in
            // that block.
            accessibility(description)
        }
    } ?: this
}
