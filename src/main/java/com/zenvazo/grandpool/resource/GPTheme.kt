package com.zenvazo.grandpool.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Reads the values provided by the nearest enclosing GPTheme call; outside any, the composition
 * locals' own defaults apply.
 */
object GPTheme {

    val colors: GPColors
        @Composable
        @ReadOnlyComposable
        get() = localGPColors.current

    val typography: GPTypography
        @Composable
        @ReadOnlyComposable
        get() = localGPTypography.current

    val shapes: GPShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalGPShapes.current
}
