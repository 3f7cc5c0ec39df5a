package com.dralanor.pilot.components

import kotlinx.coroutines.flow.StateFlow

/** A switch showing [label], on while [isOn] is true; the user's changes go to [onCheckedChange]. */
public class PilotSwitch<T>(
    public val label: T,
    public val isOn: StateFlow<Boolean>,
    public val onCheckedChange: (Boolean) -> Unit,
)
