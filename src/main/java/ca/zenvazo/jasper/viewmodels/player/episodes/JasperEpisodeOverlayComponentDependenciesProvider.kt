package ca.zenvazo.jasper.viewmodels.player.episodes

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastEpisodeSelectorUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N

import org.reactivestreams.Publisher

/**
 * Everything the episode overlay needs, gathered in one place so the overlay components never take
 * the player itself as a dependency.
 */
interface JasperEpisodeOverlayComponentDependenciesProvider {
    val i18n: I18N
    /**
     * Carries loading and error states as well as data, so consumers must handle the states that
     * hold no metadata.
     */
    val currentContentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    val currentlyOpenedPanel: Publisher<JasperPanel>
    val overlayActions: JasperOverlayActions
    val authenticationUseCase: JasperAuthenticationUseCase
    val castRequestUseCase: JasperCastRequestUseCase
    val webCastEpisodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase
    val destinationCode: String
    val platform: JasperPlatform
    val isCasting: Publisher<Boolean>
    val isFullscreen: Publisher<Boolean>
    val isFloating: Publisher<Boolean>
    val isPictureInPictureActive: Publisher<Boolean>
    val onUserInteraction: (JasperUserInteraction) -> Unit
    /**
     * Takes a content id plus a session context and switches the current playback request to that
     * content.
     */
    val updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit
    val brandConfiguration: JasperBrandConfiguration
    val seriesUseCase: JasperSeriesUseCase
}
