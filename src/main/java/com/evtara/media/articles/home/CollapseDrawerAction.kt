package com.evtara.media.articles.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

/**
 * Suspends until the animation ends or is cancelled by another drag or animation.
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun collapseDrawerAction(draggableState: AnchoredDraggableState<MiniPlayerState>) {
    draggableState.animateTo(MiniPlayerState.HIDDEN_OR_COLLAPSED)
}
