package com.dralanor.pilot.components

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A button: its content and enabled state follow their flows, and a tap runs [action]. */
public class PilotButton<T>(
    public val content: StateFlow<T>,
    public val isEnabled: StateFlow<Boolean> = MutableStateFlow(true),
    public val action: () -> Unit,
)
