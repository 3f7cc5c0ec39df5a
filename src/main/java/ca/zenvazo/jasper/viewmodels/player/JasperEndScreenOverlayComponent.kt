package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.impl.EndScreenViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.TvEndScreenViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.NTuple7
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Builds the end-screen view models for phone/web and TV from player streams; both view models are
 * created lazily, so no subscription setup happens until one is read.
 */
class JasperEndScreenOverlayComponent(
    i18N: I18N,
    relatedContents: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    brandImageFlowProvider: JasperImageFlowProvider,
    private val player: JasperKorePlayer,
    platform: JasperPlatform,
    playerStartedPlayingContent: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    isWatchNextOverlayHidden: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    private val navigateBack: () -> Unit,
    upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    shouldShowEndScreen: Publisher<Boolean>
) {
    /**
     * distinctUntilChanged keeps repeated state updates from re-emitting, so only the transition
     * into or out of ENDED reaches subscribers.
     */
    private val playerEnded =
        player.playerState.map { it == JasperPlayerState.ENDED }
            .distinctUntilChanged()

    /**
     * On web the mini display size never counts as mini player, so the end screen can still show
     * there.
     */
    private val isMiniPlayer =
        player.playerViewDisplaySize.map { it == JasperPlayerViewDisplaySize.MINI && platform != JasperPlatform.WEB }

    /**
     * Emits true while the end screen must stay hidden; it is shown only when every condition
     * below allows it.
     */
    private val isEndScreenHidden = safeCombine(
        playerEnded,
        player.isPictureInPictureActive,
        isMiniPlayer,
        playerStartedPlayingContent,
        player.isCasting,
        isWatchNextOverlayHidden,
        shouldShowEndScreen
    ).map { values: NTuple7<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> ->
        val playerEnded = values.component1()
        val isPipActive = values.component2()
        val isMiniPlayer = values.component3()
        val playerStartedPlayingContent = values.component4()
        val isCasting = values.component5()
        val isWatchNextOverlayHidden = values.component6()
        val shouldShowEndScreen = values.component7()

        // Shown only if all hold: showing is allowed, playback ended after content actually
        // started, no picture-in-picture, not mini player, not casting, and the watch-next overlay
        // is hidden. Any single false keeps it hidden.
        !(shouldShowEndScreen && playerEnded &&
            !isPipActive && !isMiniPlayer && playerStartedPlayingContent &&
            !isCasting && isWatchNextOverlayHidden)
    }
        .startWith(true)
        .shared()
        .distinctUntilChanged()

    val tvViewModel: JasperTvEndScreenViewModel by lazy {
        TvEndScreenViewModelImpl(
            i18n = i18N,
            thumbnailUrl = thumbnailUrl,
            brandImageFlowProvider = brandImageFlowProvider,
            playbackEnded = playerEnded,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            isWatchNextOverlayHidden = isWatchNextOverlayHidden,
            playerDidStartPlayingContent = playerStartedPlayingContent,
            watchAgainAction = ::onWatchAgainAction,
            navigateBack = ::onNavigateBackAction
        )
    }

    /**
     * playbackRequest and the trim flag are read once when this is first accessed, not re-read
     * afterwards.
     */
    val viewModel: JasperEndScreenViewModel by lazy {
        EndScreenViewModelImpl(
            i18n = i18N,
            platform = platform,
            playerConfiguration = player.brandConfiguration.playerConfiguration,
            playbackRequest = player.currentPlaybackSession.playbackRequest(),
            relatedContents = relatedContents,
            upNextMetadata = upNextMetadata,
            watchAgainAction = ::onWatchAgainAction,
            updateCurrentPlaybackRequestWithContentId = ::updateCurrentPlaybackRequestWithRelatedContentId,
            isEndScreenOverlayHidden = isEndScreenHidden,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            contentMetadata = player.contentMetadata,
            isFloating = player.isFloating,
            isPictureInPictureActive = isPictureInPictureActive,
            isInvalidSeasonTrimEnabled = player.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled(),
            navigateBack = ::onNavigateBackAction,
            upNextDisplayType = upNextDisplayType
        )
    }

    /**
     * The back interaction is reported to the player before the host navigation callback runs.
     */
    internal fun onNavigateBackAction() {
        player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
        navigateBack()
    }

    /**
     * Restarts the last content, then reports watch-again with the content id from the first data
     * emission of contentMetadata.
     */
    internal fun onWatchAgainAction() {
        player.updateCurrentPlaybackRequestWithLastContentId(
            JasperPlaybackSessionContext(
                JasperPlaybackSessionContextComingFrom.WATCH_AGAIN
            )
        )
        // The promise resolves on the first Data state only; loading or error states are skipped.
        Promise.from(player.contentMetadata.filterIsData())
            .onSuccess {
                with(player) {
                    onUserInteraction(
                        UserInteractionFactory.watchAgain(
                            contentId = it.value.contentId
                        )
                    )
                }
            }
    }

    /**
     * Switches playback to the chosen related content, then reports the start. The contentId
     * reported as contentId comes from contentMetadata, while the requested id is sent as
     * episodeId.
     */
    internal fun updateCurrentPlaybackRequestWithRelatedContentId(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        player.setPlaybackRequestWithContentId(contentId, playbackSessionContext)
        Promise.from(player.contentMetadata.filterIsData())
            .onSuccess {
                with(player) {
                    onUserInteraction(
                        UserInteractionFactory.relatedContentEpisodeStart(
                            currentContentId = it.value.contentId,
                            nextContentId = contentId
                        )
                    )
                }
            }
    }
}
