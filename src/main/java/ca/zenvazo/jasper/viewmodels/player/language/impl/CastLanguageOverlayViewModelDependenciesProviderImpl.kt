package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModelDependenciesProvider
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import kotlin.reflect.KFunction1
import org.reactivestreams.Publisher

/**
 * Supplies the language overlay with state from the cast remote session; local-player concerns
 * such as fullscreen, picture-in-picture and floating are fixed values.
 */
internal class CastLanguageOverlayViewModelDependenciesProviderImpl(
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase
) : JasperLanguageOverlayViewModelDependenciesProvider {

    /**
     * Always empty, so track lists never come from this provider.
     */
    override val playerTracks: Publisher<List<JasperPlayerTrack>> = just(listOf())

    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?> = castRemoteUseCase.selectedAudioTrack.shared()

    /**
     * Audio and text selection share one path: both forward the chosen track to the cast remote as
     * its active track.
     */
    override val setAudioTrack: (JasperPlayerTrack.Audio) -> Unit = ::setTrack

    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text?> = castRemoteUseCase.selectedTextTrack.shared()

    override val setTextTrack: (JasperPlayerTrack.Text) -> Unit = ::setTrack

    override val isFullscreen: Publisher<Boolean> = just(false)

    override val isPictureInPictureActive: Publisher<Boolean> = just(false)

    override val isCasting: Publisher<Boolean> = just(true)

    override val isFloating: Publisher<Boolean> = just(false)

    /**
     * Inverted: text tracks are disabled exactly when the brand configuration does not enable
     * closed captions.
     */
    override val isTextTrackDisabled: Publisher<Boolean> = configurationUseCase.configuration.map { configuration ->
        configuration.isClosedCaptionsEnabled
    }.reverse()

    override val isTextTrackStylingEnabled: Boolean = false

    override val platformInformation: JasperPlatformInformation = JasperPlatformInformation(JasperPlatform.UNINITIALIZED)

    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = castRemoteUseCase.contentMetadata

    /**
     * Always an empty optional, so no extra audio tracks are offered while casting.
     */
    override val extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>> = just(JasperOptional(null))

    /**
     * User interactions and extra audio track updates are accepted and dropped.
     */
    override val onUserInteraction: (JasperUserInteraction) -> Unit = ::ignoreUserInteraction

    override val updateContentWithExtraAudioTrack: (JasperAudioTrack) -> Unit = ::ignoreAudioTrackUpdate

    companion object {
        /**
         * A missing player configuration is passed on as a null closed-captions setting before the
         * isEnabled check.
         */
        private val JasperBrandConfiguration.isClosedCaptionsEnabled get() = playerConfiguration?.closedCaptions.isEnabled()

        private fun ignoreUserInteraction(interaction: JasperUserInteraction) {}

        private fun ignoreAudioTrackUpdate(audioTrack: JasperAudioTrack) {}
    }

    private fun setTrack(track: JasperPlayerTrack) = castRemoteUseCase.setActiveTrack(track)
}
