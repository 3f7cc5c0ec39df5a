package com.evtara.media.ads.internal

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls [onShown] on each layout pass in which more than [minVisibleHeight] pixels of the element
 * are on screen (its bounds clipped by the window and its parents).
 */
internal fun Modifier.onShown(minVisibleHeight: Int, onShown: () -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        if (coordinates.boundsInWindow().height > minVisibleHeight) onShown()
    }
