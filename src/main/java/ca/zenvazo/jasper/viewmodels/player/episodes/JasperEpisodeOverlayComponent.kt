package ca.zenvazo.jasper.viewmodels.player.episodes

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Component responsible for playing a selected episode from the [JasperEpisodeOverlayViewModel].
 */
class JasperEpisodeOverlayComponent(episodeOverlayDependencies: JasperEpisodeOverlayComponentDependenciesProvider) : JasperLifecycleAwareComponent {

    private val dependencies = episodeOverlayDependencies
    val viewModel: JasperEpisodeOverlayViewModel
    private val baseEpisodesSelector: JasperBaseEpisodesSelector
    /**
     * Emits only once the cast item has a playback language; the cast branch waits on this.
     */
    private val playbackLanguage = dependencies.webCastEpisodeSelectorUseCase.castContentItem.filterNotNull { it.playbackLanguage }
    private val uiLanguage = dependencies.webCastEpisodeSelectorUseCase.castContentItem.filterNotNull { it.uiLanguage }

    init {
        baseEpisodesSelector = object : JasperBaseEpisodesSelector(
            dependencies.i18n,
            just(dependencies.destinationCode),
            dependencies.seriesUseCase,
            dependencies.authenticationUseCase,
            dependencies.currentContentMetadata.mapData { it.contentId },
            dependencies.currentContentMetadata.filterValue().map { JasperOptional(it.mediaId) },
            dependencies.currentContentMetadata.filterValue().map { JasperOptional(it.season) },
            dependencies.isFloating
        ) {
            override fun closeOverlayAction() {
                // The override is cleared in the close callback, so the next opening shows the
                // playing season rather than the last picked one.
                dependencies.overlayActions.closeEpisodePanel { seasonSelectionOverride.setValue(SeasonOverride.None) }
                dependencies.onUserInteraction(JasperUserInteractionType.CLOSE_EPISODE_SELECTOR.toUserInteraction())
            }

            override fun onEpisodeSelection(episodeId: String) {
                // Only production web can cast from the selector; every other platform switches
                // the local playback request directly.
                if (dependencies.platform.isWeb(false)) {
                    Promise.from(dependencies.isCasting).onSuccess {
                        if (it) {
                            // Both languages are needed to build the cast request; if either never
                            // arrives, nothing is cast.
                            Promise.from(playbackLanguage.safeCombine(uiLanguage))
                                .onSuccess { (playbackLanguage, uiLanguage) ->
                                    updateCastContent(uiLanguage, playbackLanguage, episodeId)
                                }
                        } else {
                            dependencies.updateCurrentPlaybackRequestWithContentId(episodeId, JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.EPISODE_SELECTOR))
                        }
                    }
                } else {
                    dependencies.updateCurrentPlaybackRequestWithContentId(episodeId, JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.EPISODE_SELECTOR))
                }
                // Logged for every selection, after the first loaded metadata value, independent
                // of how playback was switched.
                Promise.from(
                    dependencies.currentContentMetadata
                        .filterIsData()
                ).onSuccess {
                    dependencies.onUserInteraction(UserInteractionFactory.EpisodeSelector.startEpisode(it.value.contentId, episodeId))
                }
            }

            override fun onSeasonSelection(season: JasperSeason) {
                super.onSeasonSelection(season)
                dependencies.onUserInteraction(UserInteractionFactory.EpisodeSelector.selectSeason(season))
            }
        }

        viewModel = baseEpisodesSelector.viewModel
    }

    /**
     * Reads the opened panel once, so a panel other than episodes is never closed here.
     */
    private fun closeEpisodePanelIfOpen() {
        Promise.from(dependencies.currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.EPISODES) {
                baseEpisodesSelector.closeOverlayAction()
            }
        }
    }

    private fun observeFullscreen(cancellableManager: CancellableManager) {
        dependencies.isFullscreen.subscribe(cancellableManager) { fullscreen ->
            if (!fullscreen && dependencies.platform != JasperPlatform.WEB) {
                closeEpisodePanelIfOpen()
            }
        }
    }

    private fun observePictureInPicture(cancellableManager: CancellableManager) {
        dependencies.isPictureInPictureActive.subscribe(cancellableManager) { isPictureInPictureActive ->
            if (isPictureInPictureActive) {
                closeEpisodePanelIfOpen()
            }
        }
    }

    private fun updateCastContent(uiLanguage: JasperLanguage, playbackLanguage: JasperLanguage, episodeId: String) {
        // A null request ends the update without casting anything.
        val request = dependencies.castRequestUseCase.buildCastRequest(
            JasperPlaybackRequest.Streaming(contentId = episodeId),
            dependencies.brandConfiguration,
            isLive = false,
            dependencies.destinationCode,
            uiLanguage,
            playbackLanguage,
            dependencies.authenticationUseCase.authToken
        ) ?: return

        dependencies.webCastEpisodeSelectorUseCase.updateCastContent(request)
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Subscriptions are tied to the first presentation's cancellable manager, so later
        // presentations do not add duplicate observers.
        if (isFirstPresentation) {
            observeFullscreen(cancellableManager)
            observePictureInPicture(cancellableManager)
        }
    }
}
