package com.evtara.media.articles.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Draws the content with the reader's text scale; null keeps the system font scale.
 */
@Composable
fun ArticleFontSize(fontScale: Float?, content: @Composable () -> Unit) {
    if (fontScale == null) {
        content()
    } else {
        // Keeps the screen density and swaps only fontScale, so sp text scales while dp layout
        // does not.
        CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, fontScale), content = content)
    }
}
