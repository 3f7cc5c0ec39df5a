package com.evtara.media.sdk.viewmodel.components.pilot.content

import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonContent
import com.dralanor.pilot.components.accessibility.PilotAccessibilityInfo

/**
 * Selection is a fixed value here, so a change needs a new instance.
 */
data class SelectedTextContent(
    val text: String,
    val isSelected: Boolean,
    val accessibility: PilotAccessibilityInfo? = null,
) : PilotButtonContent
