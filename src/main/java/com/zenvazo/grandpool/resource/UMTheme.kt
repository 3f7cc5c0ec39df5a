package com.zenvazo.grandpool.resource

import android.annotation.SuppressLint
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

object UMTheme {
    val colors: UMColors
        @Composable
        @ReadOnlyComposable
        get() = UMLocalColors.current

    val typography: UMTypography
        @Composable
        @ReadOnlyComposable
        get() = UMLocalTypography.current
}

@SuppressLint("ConflictingOnColor")
@Composable
fun UMTheme(
    themeType: UMThemeType,
    colors: UMColors = when (themeType) {
        UMThemeType.NORMAL -> umBaseColors()
    },
    typography: UMTypography = UMTheme.typography,
    content: @Composable () -> Unit
) {
    // Provides the UM locals first so content and the MaterialTheme below read the same values.
    CompositionLocalProvider(
        UMLocalColors provides colors,
        UMLocalTypography provides typography,
    ) {
        // Only six slots are mapped into Material colours; the rest stay lightColors defaults, so
        // Material components ignore the other UM colours.
        MaterialTheme(
            colors = lightColors(
                primary = colors.primary,
                secondaryVariant = colors.secondaryVariant,
                background = colors.background,
                onPrimary = colors.onPrimary,
                onBackground = colors.onBackground,
                onSurface = colors.onSurface
            ), content = content
        )
    }
}
