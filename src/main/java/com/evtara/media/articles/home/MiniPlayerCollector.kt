package com.evtara.media.articles.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalFoundationApi::class)
internal class MiniPlayerCollector(
    private val draggableState: AnchoredDraggableState<MiniPlayerState>,
    private val expandedState: MutableState<Boolean>,
) : FlowCollector<MiniPlayerState> {
    override suspend fun emit(value: MiniPlayerState) {
        handleState(value)
    }

    /**
     * Expanded counts as true only once the drag offset has reached exactly zero, so a
     * mid-animation emission of EXPANDED leaves the flag unchanged.
     */
    private suspend fun handleState(state: MiniPlayerState) {
        when (state) {
            MiniPlayerState.EXPANDED -> expandedState.value = draggableState.offset == 0f
            // Collapsing resets expandedState so the flag no longer reads as expanded.
            MiniPlayerState.HIDDEN_OR_COLLAPSED -> expandedState.value = false
        }
    }
}
