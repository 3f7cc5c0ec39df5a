package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerAirplayConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.config.models.isCastingEnabled
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerUserSettingsHelper
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Coordinates starting online or offline playback on the platform player and applies brand and
 * user settings around it.
 */
class PlatformPlayerPlaybackHelper(
        private val platformPlayer: JasperPlatformPlayer,
        private val castHelper: PlatformPlayerCastHelper,
        private val tracksHelper: PlatformPlayerTracksHelper,
        private val userSettingsHelper: PlatformPlayerUserSettingsHelper,
        private val playerConfiguration: JasperPlayerConfiguration,
        private val brandConfiguration: JasperBrandConfiguration,
        private val userSettingsUseCase: JasperUserSettingsUseCase,
        private val platformInformation: JasperPlatformInformation,
        private val cancellableManager: CancellableManager
) {
    /**
     * The configuration may be null. The isEnabledForLive/isEnabledForVOD extensions take a
     * nullable receiver, so a missing airplay configuration still yields a value.
     */
    private fun applyAirplaySettings(isLive: Boolean, airplayConfiguration: JasperBrandPlayerAirplayConfiguration?) {
        val isEnabled = if (isLive) {
            airplayConfiguration.isEnabledForLive()
        } else {
            airplayConfiguration.isEnabledForVOD()
        }
        platformPlayer.setAirplayEnabled(isEnabled)
    }

    private fun applyInitialSegmentLimit(playbackInformation: JasperPlaybackInformation) {
        // Only web players (desktop or mobile) support a custom initial segment limit
        if (platformInformation.platform != JasperPlatform.WEB && !platformInformation.isWebOnMobile) return

        // For VOD the limit is always turned off. It is enabled for live only when the brand's
        // liveBuffer configuration reports enabled.
        if (playbackInformation.manifestMetadata.isLive) {
            val webBufferControlsConfiguration = brandConfiguration.playerConfiguration?.liveBuffer
            platformPlayer.setCustomInitialSegmentLimitEnabled(webBufferControlsConfiguration.isEnabled())
        } else {
            platformPlayer.setCustomInitialSegmentLimitEnabled(false)
        }
    }

    private fun applyInitialTrackAndContentSettings(playbackInformation: JasperPlaybackInformation,
                                                    isLive: Publisher<Boolean>,
                                                    playerState: Publisher<JasperPlayerState>,
                                                    manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>) {
        tracksHelper.applyInitialTracksSettings(manifestWebVTTValidationState)
        tracksHelper.monitorWebVTTValidationState(playbackInformation.manifestMetadata.manifestWebVTTUrl, manifestWebVTTValidationState)
        userSettingsHelper.applyInitialContentDependentUserSettings(isLive, playerState)
    }

    /**
     * Segment limit, user settings and airplay are set synchronously, before the player receives
     * the new playback information.
     */
    private fun applyInitialSettings(playbackInformation: JasperPlaybackInformation, configuration: JasperBrandConfiguration) {
        applyInitialSegmentLimit(playbackInformation)
        userSettingsHelper.applyInitialUserSettings(playbackInformation)
        applyAirplaySettings(playbackInformation.manifestMetadata.isLive, configuration.playerConfiguration?.airplay)
    }

    /**
     * This resolves to false immediately when Chromecast is disabled, so the isCasting publisher
     * is never awaited in that case.
     */
    private fun isCastingIfEnabled(isCasting: Publisher<Boolean>, cancellableManager: CancellableManager): Promise<Boolean> =
        if (brandConfiguration.chromecastConfiguration.isCastingEnabled()) {
            Promise.from(isCasting, cancellableManager)
        } else Promise.resolve(false)

    fun setOfflinePlaybackInformation(playbackInformation: JasperPlaybackInformation,
                                      playbackRequest: JasperPlaybackRequest.Offline,
                                      contentMetadata: JasperContentMetadata,
                                      isLive: Publisher<Boolean>,
                                      playerState: Publisher<JasperPlayerState>,
                                      manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>
    ) {
        // Offline playback never goes through the casting or prevent-playback checks, and
        // applyInitialSettings is not called on this path.
        UIThreadDispatchQueue().dispatch {
            platformPlayer.setOfflinePlaybackInformation(playbackInformation, playerConfiguration, brandConfiguration, playbackRequest) {
                applyInitialTrackAndContentSettings(playbackInformation, isLive, playerState, manifestWebVTTValidationState)
                platformPlayer.onPlayerItemChanged(contentMetadata)
            }
        }
    }

    fun startPlayback(playbackSession: BehaviorSubject<JasperPlaybackSession>,
                      playbackInformation: JasperPlaybackInformation,
                      isLive: Publisher<Boolean>,
                      isCasting: Publisher<Boolean>,
                      preventPlayback: Publisher<Boolean>,
                      playerState: Publisher<JasperPlayerState>,
                      imaParameters: JasperIMAParameters,
                      contentMetadata: JasperContentMetadata,
                      manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
                      overrideContentBasedExclusionRule: Boolean
    ) {
        // Playback starts only once both the casting state and the prevent-playback flag have a
        // value. When casting is disabled in the brand configuration, the casting side resolves to
        // false at once, so only preventPlayback is awaited.
        Promise.from(isCastingIfEnabled(isCasting, cancellableManager).safeCombine(preventPlayback), cancellableManager)
                .onSuccess { (isCastingResult, preventPlaybackResult) ->
                    if (preventPlaybackResult) return@onSuccess

                    // Player calls below are dispatched to the UI thread, because the promise may
                    // resolve on another thread.
                    UIThreadDispatchQueue().dispatch {
                        // While casting, content goes to the cast session starting at zero, and no
                        // local player settings are applied.
                        if (isCastingResult) {
                            castHelper.castContent(playbackSession, Duration.ZERO)
                        } else {
                            JasperLogger.instance.d("PlatformPlayerPlaybackHelper", "Starting playback:\nAd Tag URL -> ${imaParameters.adTag}")
                            // These settings are applied before the player item is set, so the new
                            // item starts with them in place.
                            applyInitialSettings(playbackInformation, brandConfiguration)
                            platformPlayer.setPlaybackInformation(playbackInformation, imaParameters, brandConfiguration.advertisingConfiguration, overrideContentBasedExclusionRule) {
                                // Track and content-dependent settings wait for the player's
                                // completion callback, since they need the loaded item.
                                // onPlayerItemChanged runs after them.
                                applyInitialTrackAndContentSettings(playbackInformation, isLive, playerState, manifestWebVTTValidationState)
                                platformPlayer.onPlayerItemChanged(contentMetadata)
                            }
                        }
                    }
                }
    }

    companion object
}
