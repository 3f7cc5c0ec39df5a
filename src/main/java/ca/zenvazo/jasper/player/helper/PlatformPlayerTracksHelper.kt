package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

import org.reactivestreams.Publisher

/**
 * Track control for the platform player. The onChange callbacks fire when the player actually sets
 * the track, which can be later than the call.
 */
interface PlatformPlayerTracksHelper {
    /**
     * True if any text track is currently active, false otherwise
     */
    val textTrackActive: Boolean

    /**
     * Method used to set the audio track language
     *
     * @param isDescribedVideo is video described   (default value is false, unless specified otherwise by parameter)
     * @param isSurroundSound is surroundSound       (default value is false, unless specified otherwise by parameter)
     * @param onChange called when track is set by the player
     */
    fun setAudioLanguage(
            isDescribedVideo: Boolean = false,
            isSurroundSound: Boolean = false,
            onChange: ((JasperPlayerTrack.Audio) -> Unit)? = null
    )

    /**
     * Method used to enable or disable a text track
     *
     * @param active Whether or not (enable or disable) the track shall be active
     * @param onChange called when a track is set by the player
     */
    fun setTextTrackActive(active: Boolean, onChange: ((JasperPlayerTrack.Text) -> Unit)? = null)

    /**
     * Method to apply the initial tracks settings for a playback session.
     *
     * @param manifestWebVTTValidationState WebVTT manifest validation state
     */
    fun applyInitialTracksSettings(manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>)

    /**
     * Method to monitor WebVTT validation state
     *
     * @param webVTTManifestUrl The WebVTT manifest URL
     * @param manifestWebVTTValidationState WebVTT manifest validation state
     */
    fun monitorWebVTTValidationState(webVTTManifestUrl: String?, manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>)
}
