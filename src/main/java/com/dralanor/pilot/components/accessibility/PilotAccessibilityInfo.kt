package com.dralanor.pilot.components.accessibility

/**
 * What accessibility services read for an element ([text]), the [hint] of its tap, the tap itself
 * and further named actions. Actions answer whether they were handled.
 */
public data class PilotAccessibilityInfo(
    val text: String,
    val hint: String? = null,
    val onClick: (() -> Boolean)? = null,
    val customActions: List<PilotAccessibilityAction> = emptyList(),
)

/**
 * An action offered besides the tap; onClick answers whether it was handled.
 */
public data class PilotAccessibilityAction(val label: String, val onClick: () -> Boolean)
