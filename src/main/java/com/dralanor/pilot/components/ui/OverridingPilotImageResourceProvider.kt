package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.dralanor.pilot.components.PilotImageResource

/** Implementation of [PilotImageResourceProvider] that let override the given providers. */
internal class OverridingPilotImageResourceProvider(
    vararg providers: PilotImageResourceProvider
) : PilotImageResourceProvider {
    /**
     * Nested overriding providers are flattened into one list, keeping order, so lookups walk a
     * single level; with no providers the list is empty.
     */
    private val providers: List<PilotImageResourceProvider> =
        providers.toList().fold(mutableListOf<PilotImageResourceProvider>()) { list, provider ->
            list.apply {
                addAll(
                    if (provider is OverridingPilotImageResourceProvider) {
                        provider.providers
                    } else {
                        listOf(provider)
                    },
                )
            }
        }

    @Composable
    override fun painterForResource(resource: PilotImageResource): Painter? {
        // The first provider in argument order that returns a non-null painter wins; a null moves
        // on to the next provider.
        providers.forEach { provider ->
            return provider.painterForResource(resource) ?: return@forEach
        }
        // Reached when every provider returned null or none were given.
        return null
    }
}
