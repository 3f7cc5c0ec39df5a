package com.dralanor.pilot.components.ui.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import com.dralanor.pilot.components.accessibility.PilotAccessibilityInfo

/**
 * Replaces what accessibility services read of this element and its children with [accessibility]:
 * its text, its tap (labelled by the hint) and its custom actions. A null leaves the element as is.
 */
public fun Modifier.clearAndSetAccessibility(accessibility: PilotAccessibilityInfo?): Modifier =
    if (accessibility == null) this else clearAndSetSemantics {
        contentDescription = accessibility.text
        // The hint becomes the tap's label; the tap is set when either one is present.
        if (accessibility.hint != null || accessibility.onClick != null) onClick(accessibility.hint, accessibility.onClick)
        if (accessibility.customActions.isNotEmpty()) {
            // Each action keeps its Boolean result, which tells the service whether it was
            // handled.
            customActions = accessibility.customActions.map { CustomAccessibilityAction(it.label, it.onClick) }
        }
    }
