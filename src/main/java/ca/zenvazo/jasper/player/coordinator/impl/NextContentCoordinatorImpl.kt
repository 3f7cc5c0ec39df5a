package ca.zenvazo.jasper.player.coordinator.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isSignInEnabled
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.coordinator.NextContentCoordinator
import ca.zenvazo.jasper.player.factory.NextContentProviderFactory
import ca.zenvazo.jasper.player.factory.impl.NextContentProviderFactoryImpl
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.sessionInfo
import ca.zenvazo.jasper.usecase.UpNextUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

class NextContentCoordinatorImpl(
    playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    upNextUseCase: UpNextUseCase,
    private val playerState: Publisher<JasperPlayerState>,
    private val playbackRequests: Publisher<List<JasperPlaybackRequest>>,
    private val currentPlaybackSession: Publisher<JasperPlaybackSession>,
    isAuthenticated: Publisher<Boolean>,
    relatedPlaybackContexts: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
    isLive: Publisher<Boolean>,
    nextContentProviderFactory: NextContentProviderFactory = NextContentProviderFactoryImpl(
        playbackRequests = playbackRequests,
        currentPlaybackSession = currentPlaybackSession,
        brandConfiguration = brandConfiguration,
        playerConfiguration = playerConfiguration,
    ),
    var updateCurrentPlaybackRequest: (request: JasperPlaybackRequest, context: JasperPlaybackSessionContext) -> Unit,
    var updateCurrentPlaybackRequestWithContentId: (contentId: String, context: JasperPlaybackSessionContext) -> Unit,
    val onPlayerPlaybackSessionEnded: () -> Unit = { }
) : NextContentCoordinator {

    // Starts as false, so the display type comes from brand configuration until
    // setUpNextDisabled(true) is called.
    private val upNextDisabledSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override val upNextDisplayType = upNextDisabledSubject.map { isDisabled ->
        if (isDisabled) JasperUpNextDisplayType.DISABLED
        else JasperUpNextDisplayType.fromConfigValue(brandConfiguration.playerConfiguration?.upNext?.displayType)
    }

    private val nextContentProvider = nextContentProviderFactory.build(
        playerConfiguration = playerConfiguration,
        upNextUseCase = upNextUseCase,
        relatedContentItems = relatedPlaybackContexts,
        isLive = isLive,
        upNextDisplayType = upNextDisplayType
    )

    override val upNextContentItem = nextContentProvider.upNextPlaybackContext

    // Only Data counts as playable, so loading or error states never auto-advance to Up Next.
    // Authentication matters only when sign-in is not enabled for Up Next and the item requires
    // it.
    private val upNextPlayable = upNextContentItem.safeCombine(isAuthenticated)
        .map { (contentItem, isAuthenticated) ->
            if (contentItem !is DataState.Data) false
            else if (brandConfiguration.playerConfiguration?.upNext.isSignInEnabled()) true
            else if (!contentItem.value.requiresAuthentication) true
            else isAuthenticated
        }.distinctUntilChanged()

    // True only when the current request is in the list and is not the last one. For example, with
    // 3 requests the indexes 0 and 1 give true, while 2 or -1 (not found) give false.
    private val hasNextPlaybackRequest = playbackRequests
        .safeCombine(currentPlaybackSession.sessionInfo().filterIsData())
        .map { (requests, sessionInfo) ->
            requests.indexOf(sessionInfo.value.playbackRequest).let { index ->
                index >= 0 && index != requests.size - 1
            }
        }.distinctUntilChanged()

    override fun setUpNextDisabled(disabled: Boolean) {
        upNextDisabledSubject.value = disabled
    }

    // Runs once per call, because the Promise takes only the first combined emission.
    private fun startAutoAdvance(cancellableManager: CancellableManager) {
        val publisher = playbackRequests.safeCombine(
                currentPlaybackSession.sessionInfo().filterIsData(),
                upNextContentItem,
                upNextPlayable
            )
        Promise.from(publisher, cancellableManager)
            .onSuccess { (playbackRequests, sessionInfo, upNextContentItem, upNextPlayable) ->
                val currentIndex = playbackRequests.indexOf(sessionInfo.value.playbackRequest)
                // On the last request, or on a request that is not in the playlist, control falls
                // to Up Next. Otherwise the next playlist entry plays.
                if (currentIndex == playbackRequests.size - 1 || currentIndex < 0) {
                    if (upNextPlayable) {
                        // A playable Up Next item with a null id does nothing here: the session
                        // neither advances nor ends.
                        upNextContentItem.value()?.id?.let { upNextContentId ->
                            updateCurrentPlaybackRequestWithContentId.invoke(
                                upNextContentId,
                                JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.UP_NEXT)
                            )
                        }
                    } else {
                        // The Up Next item is not playable, either because it is not loaded or
                        // because it requires authentication the user lacks, so playback ends.
                        onPlayerPlaybackSessionEnded()
                    }
                } else {
                    // currentIndex is in the range 0 to size-2 here, so the next index always
                    // exists. getOrNull only guards the lookup.
                    val nextRequest = playbackRequests.getOrNull(currentIndex + 1)
                    nextRequest?.let { nextRequest ->
                        updateCurrentPlaybackRequest.invoke(
                            nextRequest,
                           JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.UP_NEXT)
                        )
                    }
                }
            }
    }

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // safeCombine re-emits when the display type changes while the state is ENDED, so this
        // reaction can repeat for the same end.
        playerState
            .safeCombine(upNextDisplayType)
            .filter { (playerState, _) ->
                playerState == JasperPlayerState.ENDED
            }.subscribe(cancellableManager) { (_, upNextDisplayType) ->
                Promise.from(hasNextPlaybackRequest, cancellableManager)
                    .onSuccess { hasNextRequest ->
                        // If we are in an Up-Next enabled state, we start auto-advance for any content type + the playlists (even for disabled)
                        val shouldStartAutoAdvance = enabledDisplayTypes.contains(upNextDisplayType) || hasNextRequest && (upNextDisplayType != JasperUpNextDisplayType.ENABLED_WITH_UI)
                        // ENABLED_WITH_UI never auto-advances here, not even within a playlist.
                        // Any other display type, DISABLED included, still advances through a
                        // playlist when a next request exists.
                        if (shouldStartAutoAdvance) {
                            startAutoAdvance(cancellableManager)
                        // If Up-Next is disabled, we close the player for any other content type (that is not a playlist)
                        } else if (upNextDisplayType == JasperUpNextDisplayType.DISABLED) {
                            // This is reached only for DISABLED with no next request.
                            // ENABLED_WITH_UI at the end of content does nothing in this method.
                            onPlayerPlaybackSessionEnded()
                        }
                    }
            }
    }

    companion object {
        /**
         * Display types that auto-advance whether or not a playlist request follows.
         */
        private val enabledDisplayTypes = listOf(JasperUpNextDisplayType.ENABLED_WITHOUT_UI, JasperUpNextDisplayType.ENABLED_WITH_UI_WITHOUT_END_SCREEN)
    }
}
