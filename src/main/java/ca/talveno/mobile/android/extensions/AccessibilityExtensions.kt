package ca.talveno.mobile.android.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

fun AccessibilityManager.isTalkBackEnabled(): Boolean {
    // When accessibility is off, no service list is queried and the answer is false.
    return if (!isEnabled) {
        false
    } else {
        // Only services giving spoken feedback count; a null list is treated as no service.
        getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_SPOKEN
        )?.isNotEmpty() == true
    }
}
