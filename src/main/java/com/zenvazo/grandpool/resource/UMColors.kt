package com.zenvazo.grandpool.resource

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Every slot defaults to Color.Unspecified, so a partial instance leaves the omitted slots to each
 * consumer's own fallback.
 */
data class UMColors(
    val primary: Color = Color.Unspecified,
    val secondaryVariant: Color = Color.Unspecified,
    val background: Color = Color.Unspecified,
    val onBackground: Color = Color.Unspecified,
    val onBackgroundLight: Color = Color.Unspecified,
    val onBackgroundError: Color = Color.Unspecified,
    val onPrimary: Color = Color.Unspecified,
    val onSurface: Color = Color.Unspecified,
    val toolbarBackground: Color = Color.Unspecified,
    val toolbarIconTint: Color = Color.Unspecified,
    val checkedThumbColor: Color = Color.Unspecified,
    val checkedTrackColor: Color = Color.Unspecified,
    val uncheckedThumbColor: Color = Color.Unspecified
) {
    /**
     * Composable because SwitchDefaults.colors must be read inside a composition.
     */
    @Composable
    fun switchColors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackAlpha = 1f
    )
}

/**
 * Static local: changing the provided value recomposes the whole subtree, which suits colours that
 * seldom change.
 */
val UMLocalColors = staticCompositionLocalOf { defaultUMColors() }

private fun defaultUMColors(): UMColors = umBaseColors()

/**
 * Public so callers can build a variant with copy() from the base palette.
 */
fun umBaseColors(): UMColors = UMColors(
    primary = Color.brandRed,
    secondaryVariant = Color.brandRed,
    background = Color.White,
    onBackground = Color.greyDarkest,
    onBackgroundLight = Color.grey75,
    onBackgroundError = Color.redOrange,
    onPrimary = Color.White,
    onSurface = Color.greyTouch,
    toolbarBackground = Color.greyF5,
    toolbarIconTint = Color.grey32,
    checkedThumbColor = Color.greyF5,
    checkedTrackColor = Color.bluebonnet,
    uncheckedThumbColor = Color.greyF5
)
