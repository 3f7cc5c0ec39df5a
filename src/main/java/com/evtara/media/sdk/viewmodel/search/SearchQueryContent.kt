package com.evtara.media.sdk.viewmodel.search

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.accessibility.PilotAccessibilityInfo
import com.dralanor.pilot.components.content.PilotLocalImageContent

/**
 * The delete button and the tap action are separate, so deleting an entry is not the same as
 * tapping its text.
 */
data class SearchQueryContent(
    val text: String,
    val deleteButton: PilotButton<PilotLocalImageContent>,
    val accessibility: PilotAccessibilityInfo,
    val tapAction: () -> Unit,
)
