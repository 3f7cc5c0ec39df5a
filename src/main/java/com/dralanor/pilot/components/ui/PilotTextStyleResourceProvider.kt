package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.dralanor.pilot.components.PilotTextStyleResource

/**
 * Returns null when this provider has no style for the resource, so a combining provider can fall
 * through to the next one.
 */
public interface PilotTextStyleResourceProvider {
    @Composable
    public fun textStyleForResource(resource: PilotTextStyleResource): TextStyle?
}
