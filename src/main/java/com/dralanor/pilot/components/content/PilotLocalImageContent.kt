package com.dralanor.pilot.components.content

import com.dralanor.pilot.components.PilotImageResource

/** A local image, with the description read to accessibility services. */
public data class PilotLocalImageContent(
    val imageResource: PilotImageResource,
    val contentDescription: String? = null,
)
