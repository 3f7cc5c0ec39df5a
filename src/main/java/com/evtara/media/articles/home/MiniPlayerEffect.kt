package com.evtara.media.articles.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal fun miniPlayerEffect(
    scope: CoroutineScope,
    scrollState: ScrollState,
    draggableState: AnchoredDraggableState<MiniPlayerState>,
) {
    // Two separate launches run the scroll-to-top and the expand animation at the same time rather
    // than one after the other.
    scope.launch {
        scrollState.animateScrollTo(0)
    }
    scope.launch {
        draggableState.animateTo(MiniPlayerState.EXPANDED)
    }
}
