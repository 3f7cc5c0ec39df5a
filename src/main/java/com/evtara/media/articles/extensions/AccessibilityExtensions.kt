package com.evtara.media.articles.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

/**
 * True only when accessibility is on and at least one spoken-feedback service is enabled.
 */
val AccessibilityManager.isTalkBackEnabled: Boolean
    get() {
        if (!this.isEnabled) return false
        // A null service list counts as not enabled.
        return getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)?.isNotEmpty() == true
    }
