package com.evtara.media.articles.ui.components

import ca.zenvazo.jasper.player.JasperPlayerState
import com.evtara.media.player.android.JasperComposePlayerState
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackPauseCollector(
    private val scope: PauseableScope,
    private val composePlayerState: JasperComposePlayerState,
) : FlowCollector<JasperPlayerState> {
    override suspend fun emit(value: JasperPlayerState) {
        // Only playing states trigger a pause; this player's view goes to pauseAll.
        if (value.isPlaying) {
            scope.pauseAll(composePlayerState.jasperMobilePlayerView)
        }
    }
}
