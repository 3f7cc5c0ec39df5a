package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import kotlin.time.Duration

/**
 * Represents the user interaction for [JasperPlayerControlOverlayView].
 *
 */
interface JasperControlOverlayActionDelegate {
    /**
     * The app should provide the user interaction when the [onScrubStarted] is launched
     *
     */
    fun onScrubStarted(timestamp: Duration) {}

    /**
     * The app should provide the user interaction when the [onSeekStarted] is launched
     *
     */
    fun onSeekStarted() {}

    /**
     * The app should provide the user interaction when the [onScrubFinished] is launched
     *
     */
    fun onScrubFinished(timestamp: Duration) {}
    /**
     * Every member here has an empty default body, so implementers override only the callbacks
     * they need and the rest do nothing.
     */
    fun onSeekFinished() {}
    /**
     * Seek and scrub callbacks come in start and finish pairs; scrub calls carry the playhead
     * timestamp as a Duration.
     */
    fun onPlayerInteraction() {}
    fun onOverlayInteraction() {}
    fun onTextTrackInteraction() {}
    fun onTapInfoButton() {}

    /**
     * The app should provide the user interaction when the [onTogglePlayPause] is launched
     *
     */
    fun onTogglePlayPause(userInteractionType: JasperUserInteractionType) {}

    /**
     * The app should provide the user interaction when the [onToggleFullscreen] is launched
     *
     */
    fun onToggleFullscreen() {}

    /**
     * The app should provide the user interaction when the [onSeek] is launched
     *
     */
    fun onSeek(timestampInMilliseconds: Long, completion: (() -> Unit)? = null) {}

    /**
     * Fire TV: Perform a resume-to-live action on a JasperPlayer for a linear content.
     *
     * This method is intended to be called after a user performs a direct manipulation on the playhead of a live content.
     */
    fun resumeToLive() {}

    /**
     * No-op by default, like the other callbacks; an implementation that ignores this tap does
     * nothing.
     */
    fun onTapMultiplexButton() {}

    /**
     * The app should provide the user interaction when the [onTapPlaybackSpeedTvPanelButton] is launched
     *
     */
    fun onTapPlaybackSpeedTvPanelButton() {}

    /**
     * * The app should provide the user interaction when the [onTapTextTrackTvPanelButton] is launched
     *
     */
    fun onTapTextTrackTvPanelButton() {}

    /**
     * * The app should provide the user interaction when the [onTapAudioTvPanelButton] is launched
     *
     */
    fun onTapAudioTvPanelButton() {}
}
