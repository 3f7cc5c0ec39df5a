package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.helper.PlatformPlayerTracksHelper
import ca.zenvazo.jasper.player.models.isSurroundSoundQualityFilter
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.viewmodels.player.language.audioTracks
import ca.zenvazo.jasper.viewmodels.player.language.getAudioTrack
import ca.zenvazo.jasper.viewmodels.player.language.getTextTrack
import ca.zenvazo.jasper.viewmodels.player.language.textTracks

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe

import org.reactivestreams.Publisher

class PlatformPlayerTracksHelperImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val platformPlayer: JasperPlatformPlayer,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val cancellableManager: CancellableManager,
) : PlatformPlayerTracksHelper {
    /**
     * Atomic so that the first-run language defaults are applied only once, even if called from
     * several threads.
     */
    private var initialTracksUserSettingsApplied: Boolean by atomic(false)

    override var textTrackActive: Boolean = false

    private val cancellableManagerProvider = CancellableManagerProvider().also {
        cancellableManager.add(it)
    }

    /**
     * Language defaults must be written before the audio track is chosen, since that choice reads
     * the user settings.
     */
    override fun applyInitialTracksSettings(manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>) {
        applyInitialLanguageSettings()
        applyClosedCaptionsOnValidation(manifestWebVTTValidationState)
        // Described video and surround sound each need both the brand to allow it and the user to
        // have turned it on; null counts as off.
        val isDescribedVideo = brandPlayerConfiguration?.isDescribedVideoEnabled() == true &&
            userSettingsUseCase.describedVideoActive == true
        val isSurroundSound = brandPlayerConfiguration?.maxStreamingQuality?.isSurroundSoundQualityFilter() == true &&
            userSettingsUseCase.surroundSoundActive == true
        setAudioLanguage(isDescribedVideo, isSurroundSound)
    }

    override fun setAudioLanguage(isDescribedVideo: Boolean, isSurroundSound: Boolean, onChange: ((JasperPlayerTrack.Audio) -> Unit)?) {
        // Waits for the first non-empty track list so that the choice is not made against an empty
        // one.
        Promise.from(
            platformPlayer.playerTracks
                .filter { tracks ->
                    tracks.isNotEmpty()
                }
                .audioTracks(),
            cancellableManager
        ).onSuccess { tracks ->
            tracks.getAudioTrack(isDescribedVideo, isSurroundSound, userSettingsUseCase)
                .takeIf { it != JasperPlayerTrack.Audio.none }?.let {
                    // A result of Audio.none leaves the current audio track unchanged and does not
                    // call onChange.
                    platformPlayer.setAudioTrack(it)
                    onChange?.invoke(it)
                }
        }
    }

    override fun setTextTrackActive(active: Boolean, onChange: ((JasperPlayerTrack.Text) -> Unit)?) {
        // The flag is stored at once, even if no text tracks ever arrive.
        textTrackActive = active
        Promise.from(
            platformPlayer.playerTracks.textTracks(),
            cancellableManager
        ).onSuccess { tracks ->
            if (tracks.isNotEmpty()) {
                tracks.getTextTrack(active, userSettingsUseCase).let {
                    platformPlayer.setTextTrack(it)
                    onChange?.invoke(it)
                }
            }
        }
    }

    override fun monitorWebVTTValidationState(
        webVTTManifestUrl: String?,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
    ) {
        // Cancels the previous subscription, so only the latest manifest URL is monitored.
        cancellableManagerProvider.cancelPreviousAndCreate().let { newCancellableManager ->
            if (brandPlayerConfiguration?.closedCaptions.isEnabled() && webVTTManifestUrl != null) {
                // The external track is loaded each time a VALID state is emitted, then captions
                // are restored from user settings.
                manifestWebVTTValidationState.subscribe(newCancellableManager) { manifestWebVTTValidationState ->
                    if (manifestWebVTTValidationState == JasperManifestWebVTTValidationState.VALID) {
                        platformPlayer
                            .loadExternalTextTrack(webVTTManifestUrl)
                            .onSuccess {
                                restoreClosedCaptions()
                            }
                    }
                }
            }
        }
    }

    private fun applyInitialLanguageSettings() {
        if (!initialTracksUserSettingsApplied) {
            // Audio and text languages both default to the lowercased playback language code.
            userSettingsUseCase.audioLanguage = playerConfiguration.playbackLanguage.code.lowercase()
            userSettingsUseCase.textLanguage = playerConfiguration.playbackLanguage.code.lowercase()
            userSettingsUseCase.surroundSoundActive = brandPlayerConfiguration?.maxStreamingQuality?.isSurroundSoundQualityFilter() ?: false
        }
        // Set outside the check, so later calls never overwrite the user's changes.
        initialTracksUserSettingsApplied = true
    }

    private fun restoreClosedCaptions() {
        setTextTrackActive(userSettingsUseCase.closedCaptionsActive ?: false)
    }

    private fun applyClosedCaptionsOnValidation(manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>) {
        // Returns only when the brand setting is explicitly disabled, which is why the check
        // compares with false.
        if (brandPlayerConfiguration?.closedCaptions.isEnabled() == false) return

        Promise.from(
            manifestWebVTTValidationState.safeCombine(
                platformPlayer.playerTracks.filter { tracks -> tracks.isNotEmpty() },
            ),
            cancellableManager,
        ).onSuccess { (state, _) ->
            setTextTrackActive(
                active = when (state) {
                    // An invalid WebVTT manifest forces captions off whatever the user has chosen;
                    // any other state restores the saved preference.
                    JasperManifestWebVTTValidationState.INVALID -> false
                    else -> userSettingsUseCase.closedCaptionsActive ?: false
                },
            )
        }
    }
}
