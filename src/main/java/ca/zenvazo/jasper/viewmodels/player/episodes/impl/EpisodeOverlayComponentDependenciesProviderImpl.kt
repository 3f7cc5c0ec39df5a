package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastEpisodeSelectorUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayComponentDependenciesProvider

import com.dralanor.trikot.kword.I18N

import org.reactivestreams.Publisher

/**
 * Adapts the player to the provider contract; every value it forwards is read once, at
 * construction.
 */
class EpisodeOverlayComponentDependenciesProviderImpl(
    player: JasperKorePlayer,
    override val i18n: I18N,
    override val currentlyOpenedPanel: Publisher<JasperPanel>,
    override val overlayActions: JasperOverlayActions,
    override val authenticationUseCase: JasperAuthenticationUseCase,
    override val webCastEpisodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase,
    override val castRequestUseCase: JasperCastRequestUseCase,
    override val seriesUseCase: JasperSeriesUseCase,
): JasperEpisodeOverlayComponentDependenciesProvider {
    /**
     * Plain values such as destinationCode and platform are copied once here and will not follow
     * later changes on the player, while the publishers go on emitting.
     */
    override val currentContentMetadata = player.contentMetadata
    override val destinationCode = player.destinationCode
    override val platform = player.platformInformation.platform
    override val isCasting = player.isCasting
    override val isFullscreen = player.isFullscreen
    override val isFloating = player.isFloating
    override val isPictureInPictureActive = player.isPictureInPictureActive
    /**
     * Bound method references, so calls always go to this player instance.
     */
    override val onUserInteraction = player::onUserInteraction
    /**
     * Exposed under the provider's name; callers switch content without seeing the player API.
     */
    override val updateCurrentPlaybackRequestWithContentId = player::setPlaybackRequestWithContentId
    override val brandConfiguration = player.brandConfiguration
}
