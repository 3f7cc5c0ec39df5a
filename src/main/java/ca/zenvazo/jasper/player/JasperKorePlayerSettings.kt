package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

/**
 * Provides settings available for the video player
 */
interface JasperKorePlayerSettings {
    /**
     * Settings a host or view layer applies to a running player.
     */
    fun setIsFullscreen(isFullscreen: Boolean)

    fun setPlayerViewSize(viewSize: JasperPlayerViewSize)

    /**
     * Indicates whether the player is shown as a floating window (compared to being
     * in a fullscreen activity, for example).
     */
    fun setIsFloating(floating: Boolean)

    /**
     * Does nothing when picture-in-picture is not available.
     */
    fun startPictureInPictureIfAvailable()

    fun stopPictureInPicture()

    fun startAirPlay()

    fun toggleFullscreen()

    /**
     * overrideCurrent defaults to false, so by default the speed may not replace one already in
     * effect.
     */
    fun setPlaybackSpeed(value: Float, overrideCurrent: Boolean = false)

    fun setMute(isMuted: Boolean)

    /**
     * The accepted range of volume is left to the implementation; the value is an integer, not a
     * fraction.
     */
    fun setVolume(volume: Int)

    fun setTextTrackActive(active: Boolean)

    /**
     * Called with no argument, described video is turned off.
     */
    fun setDescribedVideoActive(isDescribedVideo: Boolean = false)

    /**
     * Update the player configuration with new metadata information (descriptions, image urls and chapters)
     *
     * @param customMetadataOverride - The new metadata information to use for the player
     */
    fun setCustomMetadataOverride(customMetadataOverride: JasperCustomMetadata?)

    /**
     * Update the player configuration with a new advertising zone confiuration.
     *
     * @param adZoneOverride - The new advertising zone information to use for the player
     */
    fun setAdZoneOverride(adZoneOverride: JasperAdZoneConfiguration?)

    fun setOverlaysAndControlsDisabled(disabled: Boolean)

    fun setAdvancedSettingsAvailable()

    fun setQualityLevel(qualityLevel: JasperQualityLevel)

    /**
     * Called with no argument, the quality level is derived from a null video quality.
     */
    fun setQualityLevelFromVideoQuality(videoQuality: JasperVideoQuality? = null)

    fun setDebugOverlayVisible(isVisible: Boolean)

    /**
     * When text tracks are handled externally, the player is told not to render them itself.
     */
    fun setTextTrackHandledExternally(handledExternally: Boolean)

    /**
     * Available languages track to present to the user
     *
     * @param audioTracks - Updated tracks URI
     */
    fun setAvailableAudioTracks(audioTracks: Array<JasperAudioTrack>? = null)
    fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio)
    fun setTextTrack(textTrack: JasperPlayerTrack.Text)

    fun openMultiplex()
}
