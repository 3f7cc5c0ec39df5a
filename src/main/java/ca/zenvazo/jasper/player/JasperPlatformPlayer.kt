package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Platform-side player contract. Playback state is exposed as publishers, and most commands are
 * fire-and-forget calls whose effects show up on those streams.
 */
interface JasperPlatformPlayer : JasperPlayerProperties {
    val playerState: Publisher<JasperPlayerState>
    val currentClosedCaptions: Publisher<List<String>>
    /**
     * Resolves with the position to start casting from, or null when there is none.
     */
    val initialCastTime: Promise<Long?>

    /**
     * The completion callback lets callers wait until the platform has applied the new playback
     * information before sending further commands.
     */
    fun setPlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        imaParameters: JasperIMAParameters,
        advertisingConfiguration: JasperBrandAdvertisingConfiguration?,
        overrideContentBasedExclusionRule: Boolean,
        completion: () -> Unit,
    )

    /**
     * Offline playback receives full player and brand configuration because it gets no IMA
     * parameters or advertising configuration.
     */
    fun setOfflinePlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        offlinePlaybackRequest: JasperPlaybackRequest.Offline,
        completion: () -> Unit,
    )

    /**
     * Returns a promise so a caller can wait for the current content to be torn down before
     * loading something else.
     */
    fun unloadCurrentContentIfNeeded(): Promise<Unit>
    fun play()
    fun pause()
    /**
     * When overrideCurrent is false, an implementation may keep a speed that is already set.
     */
    fun setPlaybackSpeed(value: Float, overrideCurrent: Boolean = false)
    fun handleNavigationToSignIn()
    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext)
    fun handleNavigationToSubscription(contentId: String)
    fun navigateBack()
    fun handleFloatTransition(isFloating: Boolean)
    fun toggleFullscreen()
    fun setPlayerState(playerState: JasperPlayerState)
    /**
     * The timestamp is in milliseconds, while onPlayerPositionChanged reports whole seconds;
     * convert when mixing them.
     */
    fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit)
    /**
     * The delay is given in seconds, not milliseconds.
     */
    fun requestAdsWithCurrentAdRequest(playAdsAfterTimeInSeconds: Int)
    fun onAdClickThrough(fromButton: Boolean)
    fun startPictureInPicture()
    fun stopPictureInPicture()
    fun onControlsOverlayVisibilityChanged(isVisible: Boolean)
    fun onPlayerPositionChanged(positionInSeconds: Int)
    fun startAirPlay()
    fun openMultiplex()
    fun destroy()
    fun onAdEvent(event: JasperAdEvent)
    fun onCastStarted()
    fun onPlayerStateChanged(state: JasperPlayerState)
    fun onPlayerPlaybackSessionEnded()
    fun onUserInteraction(userInteraction: JasperUserInteraction)
    /**
     * The Boolean result reports whether the platform handled the error itself.
     */
    fun handleError(error: JasperPlayerError): Boolean
    fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?)
    fun setIsPictureInPictureActive(isActive: Boolean)
    /**
     * setMute and setVolume have empty default bodies, so platforms without volume control can
     * skip them.
     */
    fun setMute(muted: Boolean) {}
    fun setVolume(volume: Int) {}
    /**
     * Ad volume is a Double factor, unlike setVolume, which takes an Int.
     */
    fun setAdsVolume(factor: Double)
    fun castContent(
        playbackRequest: JasperPlaybackRequest.Streaming,
        isLive: Boolean,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
    )
    fun setUpNextDisabled(disabled: Boolean)
    fun setClosedCaptionsHandledExternally(handledExternally: Boolean)
    fun loadExternalTextTrack(manifestUrl: String): Promise<Unit>
    fun setInitialQualityLevel(videoQuality: JasperVideoQuality?)
    fun setCustomInitialSegmentLimitEnabled(enabled: Boolean)
    fun setAirplayEnabled(enabled: Boolean)
    fun setClosedCaptionsPosition(closedCaptionsPosition: JasperClosedCaptionsPosition)
    fun setClosedCaptionsStyle(closedCaptionsStyle: JasperClosedCaptionsStyle)
    fun setTvClosedCaptionsStyle(closedCaptionsStyle: JasperTvCaptionsStyleConfiguration)
    fun setClosedCaptionsFontSize(fontSizeInPixel: Int, fontSizeMultiplier: JasperFontSizeMultiplier)
    fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio)
    fun setTextTrack(textTrack: JasperPlayerTrack.Text)
    fun resumeToLive()
    fun setIsFullscreen(isFullscreen: Boolean)
    fun setQualityLevel(qualityLevel: JasperQualityLevel)
}
