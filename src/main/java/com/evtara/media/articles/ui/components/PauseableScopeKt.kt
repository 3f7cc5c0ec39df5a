package com.evtara.media.articles.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

private fun createDefaultScope() = PauseableScope()

/**
 * Readers outside any PauseableScope provider get the default scope instead of failing.
 */
val localPauseableScope = staticCompositionLocalOf { createDefaultScope() }

@Composable
fun PauseableScope(
    scope: PauseableScope = remember { PauseableScope() },
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        localPauseableScope provides scope,
        content = content
    )
}
