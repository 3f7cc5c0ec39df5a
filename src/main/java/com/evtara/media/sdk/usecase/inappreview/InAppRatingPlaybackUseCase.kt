package com.evtara.media.sdk.usecase.inappreview

import ca.zenvazo.jasper.player.JasperPlayerState

/**
 * Receives player state changes so playback success can be tracked for the rating preconditions.
 */
interface InAppRatingPlaybackUseCase {
    fun onStateChanged(state: JasperPlayerState, durationInSeconds: Float?)
}
