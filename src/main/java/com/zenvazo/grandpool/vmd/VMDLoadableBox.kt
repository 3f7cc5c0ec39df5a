package com.zenvazo.grandpool.vmd

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable for a [Box] which renders its [contentIfLoaded] content only when [isLoading] is
 * `false`. Otherwise the box receives no composable content.
 */
@Composable
inline fun VMDLoadableBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    isLoading: Boolean,
    contentIfLoaded: @Composable (BoxScope.() -> Unit)
) {
    // The Box is always emitted, so modifier size and alignment apply while loading too.
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        // Content is skipped, not hidden, so its state is dropped and recreated when loading ends.
        if (!isLoading) {
            contentIfLoaded()
        }
    }
}
