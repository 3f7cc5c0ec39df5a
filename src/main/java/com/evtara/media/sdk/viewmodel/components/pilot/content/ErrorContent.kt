package com.evtara.media.sdk.viewmodel.components.pilot.content

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotImageResource

/**
 * Error view state; retryButton null means no retry is offered.
 */
data class ErrorContent(
    val title: String,
    val message: String,
    val icon: PilotImageResource,
    val retryButton: PilotButton<String>? = null,
)
