package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Combines the properties, settings and authentication contracts with playback controls into one
 * engine interface.
 */
interface JasperKorePlayerEngine: JasperKorePlayerProperties, JasperKorePlayerSettings,
    JasperKorePlayerAuthentication {

    /**
     * Every request-setting method takes a session context alongside the request.
     */
    fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest,
                           playbackSessionContext: JasperPlaybackSessionContext)

    fun setPlaybackRequestWithContentId(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    )

    /**
     * Accepts a list; the contract does not state how an empty list is handled.
     */
    fun setPlaybackRequests(playbackRequests: List<JasperPlaybackRequest>,
                            playbackSessionContext: JasperPlaybackSessionContext)

    fun play()

    fun pause()

    fun skipForward()

    fun skipBackward()

    fun skipBreak(jasperBreak: JasperBreak)

    /**
     * The timestamp is in milliseconds. The completion defaults to null, so callers may omit it.
     */
    fun seekTo(timestampInMilliseconds: Long, completion: (() -> Unit)? = null)

    fun seekToLive()

    /**
     * Reload takes a fresh session context instead of reusing the previous one.
     */
    fun reloadAfterError(playbackSessionContext: JasperPlaybackSessionContext)

    fun updateCurrentPlaybackRequestWithLastContentId(playbackSessionContext:
                                                      JasperPlaybackSessionContext)

    fun navigateBack()

    fun togglePlayPause()

    /**
     * Ends the engine's lifecycle; calls made after this are not covered by the contract.
     */
    fun destroy()
}
