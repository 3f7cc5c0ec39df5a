package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isStylable
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModelDependenciesProvider
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import org.reactivestreams.Publisher

/**
 * Adapts a JasperKorePlayer and the user settings use case to the language overlay's dependencies,
 * so track choices made in the overlay also update the stored user preferences.
 */
class LanguageOverlayViewModelDependenciesProviderImpl(
    player: JasperKorePlayer,
    userSettingsUseCase: JasperUserSettingsUseCase
) : JasperLanguageOverlayViewModelDependenciesProvider {
    private val player = player
    private val userSettingsUseCase = userSettingsUseCase

    override val playerTracks: Publisher<List<JasperPlayerTrack>> = player.playerTracks
    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?> = player.selectedAudioTrack
    override val setAudioTrack = ::internalSetAudioTrack
    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text?> = player.selectedTextTrack
    override val setTextTrack = ::internalSetTextTrack

    /**
     * Read once at construction from the brand configuration, so later configuration changes are
     * not picked up here.
     */
    override val isTextTrackStylingEnabled: Boolean = player.brandConfiguration.playerConfiguration?.closedCaptions.isStylable()
    /**
     * Emits a single value, the inverse of whether closed captions are enabled in the brand
     * configuration, so a missing configuration is passed to isEnabled as null.
     */
    override val isTextTrackDisabled: Publisher<Boolean> = just(player.brandConfiguration.playerConfiguration?.closedCaptions.isEnabled()).reverse()
    override val isFullscreen: Publisher<Boolean> = player.isFullscreen
    override val isPictureInPictureActive: Publisher<Boolean> = player.isPictureInPictureActive
    override val isCasting: Publisher<Boolean> = player.isCasting
    override val isFloating: BehaviorSubject<Boolean> = player.isFloating
    override val platformInformation: JasperPlatformInformation = player.platformInformation
    override val onUserInteraction = player::onUserInteraction
    override val extraAudioTracks: BehaviorSubject<JasperOptional<Array<JasperAudioTrack>>> = player.audioTracksOverride
    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = player.contentMetadata
    override val updateContentWithExtraAudioTrack = player::updateContentWithExtraAudioTrack

    /**
     * Stores the described video, surround sound and language preferences before switching the
     * track, so settings reflect the choice even if the player handles the switch asynchronously.
     */
    private fun internalSetAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        userSettingsUseCase.describedVideoActive = audioTrack.isDescribedVideo
        userSettingsUseCase.surroundSoundActive = audioTrack.isSurroundSound
        userSettingsUseCase.audioLanguage = audioTrack.language
        player.setAudioTrack(audioTrack = audioTrack)
    }

    /**
     * Closed captions count as active only when a real track is chosen; the none track and forced
     * narrative subtitles both record captions as off, while the language is still stored.
     */
    private fun internalSetTextTrack(textTrack: JasperPlayerTrack.Text) {
        userSettingsUseCase.closedCaptionsActive = textTrack != JasperPlayerTrack.Text.none && textTrack.subtitleType != JasperPlayerSubtitleType.FORCED_NARRATIVES
        userSettingsUseCase.textLanguage = textTrack.language
        player.setTextTrack(textTrack = textTrack)
    }
}
