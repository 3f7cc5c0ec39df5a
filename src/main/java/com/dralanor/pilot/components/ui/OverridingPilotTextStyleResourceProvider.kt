package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.dralanor.pilot.components.PilotTextStyleResource

/** Implementation of [PilotTextStyleResourceProvider] that let override the given providers. */
internal class OverridingPilotTextStyleResourceProvider(
    vararg providers: PilotTextStyleResourceProvider
) : PilotTextStyleResourceProvider {
    /**
     * Nested overriding providers are flattened in order, so each lookup walks one flat list
     * instead of recursing.
     */
    private val providers: List<PilotTextStyleResourceProvider> =
        providers.toList().fold(mutableListOf<PilotTextStyleResourceProvider>()) { list, provider ->
            list.apply {
                addAll(
                    if (provider is OverridingPilotTextStyleResourceProvider) {
                        provider.providers
                    } else {
                        listOf(provider)
                    },
                )
            }
        }

    @Composable
    override fun textStyleForResource(resource: PilotTextStyleResource): TextStyle? {
        // Providers are asked in argument order; the first non-null style wins and later providers
        // are never called for it.
        providers.forEach { provider ->
            return provider.textStyleForResource(resource) ?: return@forEach
        }
        // Reached only when all providers returned null or the list is empty.
        return null
    }
}
