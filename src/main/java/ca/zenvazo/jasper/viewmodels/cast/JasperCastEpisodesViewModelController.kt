package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperBaseEpisodesSelector
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

public class JasperCastEpisodesViewModelController(
    i18N: I18N,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    private val seriesUseCase: JasperSeriesUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val castRequestUseCase: JasperCastRequestUseCase,
    private val configurationUseCase: JasperCastConfigurationUseCase,
) : JasperBaseViewModelController<JasperCastEpisodeNavigationDelegate, JasperEpisodeOverlayViewModel>() {

    private val brandConfiguration = configurationUseCase.configuration

    /**
     * Items without an id are dropped. Repeated ids are ignored, so the series lookup reruns only
     * when the content actually changes.
     */
    private val contentItemId = castRemoteUseCase.castReceiverContentItem
        .filterNotNull { it.id }
        .distinctUntilChanged()

    /**
     * Items with a null destination code never emit here. Any step waiting on this publisher
     * stalls until a code arrives.
     */
    private val destinationCode: Publisher<String> = castRemoteUseCase.castReceiverContentItem
        .filterNotNull { it.destinationCode }

    private val playbackLanguage: Publisher<JasperLanguage> = castRemoteUseCase.castReceiverContentItem
        .filterNotNull { it.playbackLanguage }

    /**
     * Shared because both mediaId and season subscribe to it.
     */
    private val playbackContext = castRemoteUseCase.playbackContext
        .shared()

    /**
     * Only loaded values pass through. A missing media id is wrapped rather than filtered, so a
     * selection is cleared instead of kept stale.
     */
    private val mediaId = playbackContext
        .filterValue()
        .map { JasperOptional(it.media?.id) }

    private val season = playbackContext
        .filterValue()
        .map { JasperOptional(it.season) }

    /**
     * The episode list is fed from the receiver's current content. Errors are never shown in this
     * overlay.
     */
    private val baseEpisodesSelector = object : JasperBaseEpisodesSelector(
        i18n = i18N,
        destinationCode = destinationCode,
        seriesUseCase = seriesUseCase,
        authenticationUseCase = authenticationUseCase,
        currentlyPlayingContentId = contentItemId.mapToDataState(),
        currentContentMediaId = mediaId,
        currentContentSeason = season,
        isFloating = just(false)
    ) {
        override fun closeOverlayAction() {
            navigationDelegate?.close()
        }

        override fun onEpisodeSelection(episodeId: String) {
            // Waits for every input to have a value, then builds a request for the chosen episode.
            // The promise is tied to the controller's cancellable manager, so it stops with the
            // controller.
            Promise.from(
                safeCombine(
                    brandConfiguration,
                    destinationCode,
                    uiLanguage,
                    playbackLanguage,
                ),
                this@JasperCastEpisodesViewModelController.cancellableManager
            ).onSuccess { (
                brandConfiguration,
                destinationCode,
                uiLanguage,
                playbackLanguage,
            ) ->

                val castRequest = castRequestUseCase.buildCastRequest(
                    playbackRequest = JasperPlaybackRequest.Streaming(
                        contentId = episodeId
                    ),
                    configuration = brandConfiguration,
                    isLive = false,
                    destinationCode = destinationCode,
                    uiLanguage = uiLanguage,
                    playbackLanguage = playbackLanguage,
                    authToken = authenticationUseCase.authToken
                ) ?: return@onSuccess

                // Runs only when a request could be built. A null request exits early, so nothing
                // is cast and the overlay stays open.
                castRemoteUseCase.castContent(castRequest)

                // The overlay closes only after the new content has been sent to the receiver.
                navigationDelegate?.close()
            }
        }
    }

    public override val viewModel: JasperEpisodeOverlayViewModel = baseEpisodesSelector.viewModel

    /**
     * The overlay closes when the device turns to landscape. Portrait leaves it open.
     */
    public fun onOrientationChanged(isLandscape: Boolean) {
        if (isLandscape) {
            navigationDelegate?.close()
        }
    }
}
