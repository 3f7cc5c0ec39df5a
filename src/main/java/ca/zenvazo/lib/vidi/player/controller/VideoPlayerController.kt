package ca.zenvazo.lib.vidi.player.controller

import ca.zenvazo.lib.vidi.player.VideoPlayerError
import ca.zenvazo.lib.vidi.player.VideoPlayerErrorListener
import ca.zenvazo.lib.vidi.player.control.PlayerControlVisibilityChangeListener
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo

import com.google.android.exoplayer2.drm.UnsupportedDrmException

/**
 * This is the public control surface of the player. Listener registration methods come in
 * add/remove pairs, and callers should remove what they add.
 */
interface VideoPlayerController {

    /** Adds a [VideoPlayerErrorListener] to listen for errors. */
    fun addPlayerErrorListener(listener: VideoPlayerErrorListener)

    /** Adds a [ControllerListener] to listen for other events that might be useful for the developer. */
    fun addControllerListener(listener: ControllerListener)

    /** Returns the current position of the video. */
    fun getVideoPosition(): Int

    /** Returns the current state of the player. Check [PlayerState] enum for possible values. */
    val playerState: PlayerState

    /** Show Up Next info.
     * @param [UpNextInfo] object containing information to show Up Next */
    fun showUpNext(upNextInfo: UpNextInfo)

    /**
     * Shows current season's info on player controller
     * @param [Info.Season] object containing current season info
     * @see Info.Season
     */
    fun setSeasonInfoData(season: Info.Season)

    /**
     * Shows information about live show or loe on video player
     * @param liveContent live content info
     * @see Info.LiveContent
     */
    fun setLiveShowData(liveContent: Info.LiveContent)

    /** Plays the video. */
    fun playVideo(isReplay: Boolean = false)

    /** Pauses the video. */
    fun pauseVideo()

    /** Resumes playing paused video. */
    fun resumeVideo()

    /** Stops the video player. */
    fun stopVideo()

    /** Recycles the video player. */
    fun recycle()

    /** Removes a [VideoPlayerErrorListener] */
    fun removePlayerErrorListener(listener: VideoPlayerErrorListener)

    /** Removes a [ControllerListener] */
    fun removeControllerListener(listener: ControllerListener)

    /** Propagates the key press events to the player controller.
     *
     * @param keyCode Virtual key code of the key pressed.
     */
    fun onKeyPressed(keyCode: Int) { }

    /** Sets the [PlayerControlVisibilityChangeListener] */
    fun setPlayerControlVisibilityChangeListener(listener: PlayerControlVisibilityChangeListener)

    /** Removes the [PlayerControlVisibilityChangeListener] */
    fun removePlayerControlVisibilityChangeListener()

    /** Handles if blackout should be active
     * @param enabled black out enabled when [enabled] true
     * @param message message displayed while black out in app
     */
    fun handleBlackout(enabled: Boolean, message: String?)

    /**
     * Sets a [VideoMetadata] to the media player.
     *
     * @param videoMetadata [VideoMetadata] which will be used to configure the player
     * @throws UnsupportedDrmException if the device does not support any DRM scheme and the [VideoMetadata]
     * requires the usage of a DRM scheme
     */
    @Throws(UnsupportedDrmException::class)
    fun setVideoMetadata(videoMetadata: VideoMetadata, isDownloaded: Boolean)

    /**
     * Listener interface for [VideoPlayerController]
     */
    interface ControllerListener {

        /** Called on player video playback finishes*/
        fun onVideoPlaybackFinished(contentId: Int) { }

        /** Called on player change its state. Check [PlayerState] enum for possible values.*/
        fun onPlayerStateChanged(playbackState: PlayerState) { }

        /** Called when the user clicks on Up Next button*/
        fun onUpNextClicked(contentId: Int) { }

        /** Called when the user clicks on Fullscreen button*/
        fun onFullscreenButtonClicked() { }

        /** Called when the user clicks on Episode button*/
        fun onEpisodeClick(contentId: Int) { }

        /** Called when the user clicks on Replay Button*/
        fun onReplayClicked() { }

        /** Called when the user clicks on Back button*/
        fun onBackClicked() { }

        /** Called on player error*/
        fun onPlayerError(error: VideoPlayerError) { }

        /** Shows authentication dialog and pause video*/
        fun showAuthenticationError() { }
    }

}
