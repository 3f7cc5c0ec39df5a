package com.evtara.media.sdk.usecase.inappreview

import ca.zenvazo.jasper.player.JasperPlayerState
import com.evtara.media.sdk.repository.InAppRatingPlaybackRepository
import org.koin.core.annotation.Single

@Single
internal class InAppRatingPlaybackUseCaseImpl(
    private val inAppRatingPlaybackRepository: InAppRatingPlaybackRepository
) : InAppRatingPlaybackUseCase {

    /**
     * The when is exhaustive over JasperPlayerState, so adding a state forces a decision here.
     */
    override fun onStateChanged(state: JasperPlayerState, durationInSeconds: Float?) {
        when (state) {
            JasperPlayerState.NOT_SET,
            JasperPlayerState.IDLE,
            -> {
                // Do nothing
            }
            JasperPlayerState.LOADING_PLAYBACK_REQUEST,
            JasperPlayerState.CREATED,
            JasperPlayerState.BUFFERING,
            JasperPlayerState.BUFFERING_AD,
            JasperPlayerState.READY_TO_PLAY
            -> {
                inAppRatingPlaybackRepository.contentBufferingState()
            }
            JasperPlayerState.PLAYING,
            JasperPlayerState.PLAYING_AD,
            JasperPlayerState.PAUSED,
            JasperPlayerState.PAUSED_AD
            -> {
                // Ad playback and pauses still reach the repository, but only PLAYING passes true.
                inAppRatingPlaybackRepository.contentPlayingState(state == JasperPlayerState.PLAYING)
            }
            // Switching content closes out the previous item with its duration before the next one
            // starts buffering; the order matters.
            JasperPlayerState.SWITCHING_CONTENT
            -> {
                inAppRatingPlaybackRepository.contentEndingState(durationInSeconds)
                inAppRatingPlaybackRepository.contentBufferingState()
            }
            JasperPlayerState.ENDED,
            JasperPlayerState.DESTROYED
            -> {
                inAppRatingPlaybackRepository.contentEndingState(durationInSeconds)
            }
            JasperPlayerState.ERROR,
            JasperPlayerState.BLACKOUT
            -> {
                // Blackout is reported the same way as a playback error.
                inAppRatingPlaybackRepository.contentErrorState()
            }
        }
    }
}
