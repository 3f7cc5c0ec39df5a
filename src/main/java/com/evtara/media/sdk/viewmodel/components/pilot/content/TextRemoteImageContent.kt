package com.evtara.media.sdk.viewmodel.components.pilot.content

import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonContent
import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Selection is a StateFlow, so it can change without replacing this content; it defaults to
 * unselected.
 */
data class TextRemoteImageContent(
    val text: String,
    val image: PilotRemoteImage?,
    val isSelected: StateFlow<Boolean> = MutableStateFlow(false)
) : PilotButtonContent
