package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.dralanor.pilot.components.PilotImageResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Returns null when this provider has no painter for the resource, so a combining provider can fall
 * through to the next one.
 */
public interface PilotImageResourceProvider {
    /**
     * Composable because resolving may itself call composables, as painterResource does.
     */
    @Composable
    public fun painterForResource(resource: PilotImageResource): Painter?
}

/**
 * The provider that pilotImageResourcePainter asks. By default, resources that are also declarative
 * image resources are drawn through the declarative image provider.
 */
public val LocalPilotImageResourceProvider: ProvidableCompositionLocal<PilotImageResourceProvider> =
    staticCompositionLocalOf { DeclarativePilotImageResourceProvider }

/**
 * Resolves only resources that are also VMDImageResource and returns null for any other. Providing
 * another provider through the static local recomposes the whole subtree below it.
 */
private object DeclarativePilotImageResourceProvider : PilotImageResourceProvider {
    @Composable
    override fun painterForResource(resource: PilotImageResource): Painter? =
        (resource as? VMDImageResource)?.let { painterResource(it) }
}

/** The painter of an image resource; a transparent one when the provider has none. */
@Composable
public fun pilotImageResourcePainter(imageResource: PilotImageResource): Painter =
    LocalPilotImageResourceProvider.current.painterForResource(imageResource) ?: remember { ColorPainter(Color.Transparent) }
