package com.evtara.media.sdk.viewmodel.components.pilot.content

import com.dralanor.pilot.components.content.PilotLocalImageContent

/**
 * Text paired with a local image; it is not a PilotButtonContent.
 */
data class TextLocalImageContent(
    val text: String,
    val image: PilotLocalImageContent,
)
