@file:JvmName("GPThemeKt")

package com.zenvazo.grandpool.resource

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun GPTheme(
    themeType: GPThemeType,
    colors: GPColors = when (themeType) {
        GPThemeType.NORMAL -> gpBaseColors()
    },
    typography: GPTypography = GPTheme.typography,
    shapes: GPShapes = GPTheme.shapes,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        localGPColors provides colors,
        localGPTypography provides typography,
        LocalGPShapes provides shapes,
    ) {
        // Only six GPColors fields are copied into Material light colors, so Material components
        // see GP colors; the remaining Material colors keep lightColors defaults.
        MaterialTheme(
            colors = lightColors(
                primary = colors.primary,
                background = colors.background,
                surface = colors.surface,
                onPrimary = colors.onPrimary,
                onBackground = colors.onBackground,
                onSurface = colors.onSurface,
            ),
            content = content
        )
    }
}
