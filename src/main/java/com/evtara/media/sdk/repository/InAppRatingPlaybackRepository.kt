package com.evtara.media.sdk.repository

/**
 * Receives playback state changes used for the in-app rating flow.
 */
interface InAppRatingPlaybackRepository {
    fun contentBufferingState()
    fun contentPlayingState(isPlaying: Boolean)
    /**
     * The duration is in seconds and may be null when it is not known.
     */
    fun contentEndingState(contentDurationInSeconds: Float?)
    fun contentErrorState()
}
