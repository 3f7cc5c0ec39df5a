package com.evtara.media.articles.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import com.evtara.media.articles.utils.LifecycleEffect
import com.evtara.media.player.android.JasperComposePlayerState

/**
 * Pauses the other media in the current pauseable scope whenever this player starts playing, and
 * pauses this player when the lifecycle stops.
 */
@Composable
fun JasperPauseHandler(composePlayerState: JasperComposePlayerState) {
    val pauseableScope = localPauseableScope.current

    JasperLifecyclePauseHandler(composePlayerState)

    // Keyed on both values so collection restarts with the new scope or player if either changes.
    LaunchedEffect(pauseableScope, composePlayerState) {
        snapshotFlow { composePlayerState.playerState }
            .collect(PlaybackPauseCollector(pauseableScope, composePlayerState))
    }
}

@Composable
fun JasperPauseHandler(pagerState: PagerState) {
    val pauseableScope = localPauseableScope.current
    // snapshotFlow emits the current page at start, so pauseAll also runs once when this effect
    // launches.
    LaunchedEffect(pauseableScope, pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect(PagerPageCollector(pauseableScope))
    }
}

@Composable
private fun JasperLifecyclePauseHandler(state: JasperComposePlayerState) {
    LifecycleEffect { _, event -> pauseOnStop(state, event) }
}

private fun pauseOnStop(state: JasperComposePlayerState, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_STOP) {
        // A null view means nothing is paused.
        state.jasperMobilePlayerView?.pause()
    }
}
