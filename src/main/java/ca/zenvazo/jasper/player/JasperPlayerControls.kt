package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Playback commands; seek positions are in milliseconds.
 */
interface JasperPlayerControls {
    fun togglePlayPause()
    fun play()
    fun pause()
    fun destroy()
    fun seekTo(timestampInMilliseconds: Int)
    fun seekToLive()
    fun skipBackward()
    fun skipForward()
    fun setMute(isMuted: Boolean)
    fun setVolume(volume: Int)
    fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest)
    /**
     * Takes a list of requests where setPlaybackRequest takes a single one.
     */
    fun setPlaybackRequests(playbackRequests: List<JasperPlaybackRequest>)
    fun setClosedCaptionsActive(active: Boolean)
}
