package com.evtara.media.sdk.viewmodel.accessibility

/**
 * Label is null by default, meaning no accessibility text.
 */
data class AccessibilityViewData(val label: String? = null)
