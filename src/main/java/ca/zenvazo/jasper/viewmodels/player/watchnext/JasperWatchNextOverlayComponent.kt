package ca.zenvazo.jasper.viewmodels.player.watchnext

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperEndContentItem
import ca.zenvazo.jasper.player.models.JasperWatchNextMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.watchnext.impl.WatchNextOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Drives the watch-next overlay from player state, playback position and metadata, and emits
 * analytics through onUserInteraction.
 */
class JasperWatchNextOverlayComponent(
    i18N: I18N,
    platform: JasperPlatform,
    playerStartedPlayingContent: Publisher<Boolean>,
    endContentItem: Publisher<JasperEndContentItem>,
    contentDuration: Publisher<JasperOptional<Duration>>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    currentTimestamp: Publisher<Duration>,
    playerState: Publisher<JasperPlayerState>,
    isUserScrubbing: Publisher<Boolean>,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    navigateBack: () -> Unit
) : JasperLifecycleAwareComponent {

    private companion object {
        /**
         * Used when metadata has no upNextOffsetFromEnd, e.g. a 600 s content gets Up Next at 585
         * s.
         */
        const val DEFAULT_OFFSET_FROM_THE_END_IN_SECONDS = 15

        /**
         * End content is forced on when under 5 s remain and the overlay is hidden, e.g. past
         * 595000 ms of a 600000 ms content.
         */
        const val DEFAULT_HIDE_MINIMIZED_PLAYER_END_CONTENT_IN_MILLISECONDS = 5000

        const val DEFAULT_RECOMMENDATION_POSITION = 1
    }

    private val contentDurationSource = contentDuration
    private val timestampSource = currentTimestamp
    private val userInteractionListener = onUserInteraction
    private val playbackRequestUpdater = updateCurrentPlaybackRequestWithContentId
    private val navigateBackAction = navigateBack

    private val isWebTv = platform == JasperPlatform.WEB_TV

    // Back overlays should not be visible right next (not after) back click
    private val backActionTriggered = Publishers.behaviorSubject(false)

    /**
     * Toggles the display of the end content screen.
     *
     * This subscription is triggered by:
     * - [overlayVisible]: Whether the player is near the end of the content.
     * - [timestampSource]: The current playback position.
     * - [contentDurationSource]: The total duration of the content.
     *
     * When the remaining time (content duration - current time) is less than [DEFAULT_HIDE_MINIMIZED_PLAYER_END_CONTENT_IN_MILLISECONDS]
     * and the "Up Next" overlay is not visible, we show the end content to the user.
     */
    private val showEndContent = Publishers.behaviorSubject(false)

    /**
     * Shared because it feeds the view model, the player-state subscription and updateBackAction.
     */
    private val playerEnded: Publisher<Boolean> =
            playerState.map { it == JasperPlayerState.ENDED }.shared()

    // Refresh state on player switching content / content ended
    private val switchingContent: Publisher<Boolean> = playerState.map { it == JasperPlayerState.SWITCHING_CONTENT }

    private val nextContentItem =
        endContentItem.map { contentItem ->
            if (contentItem is JasperEndContentItem.JasperWatchNextContentItem) {
                // Only the first recommendation is used; an empty list yields an empty optional,
                // which keeps the overlay hidden.
                JasperOptional(contentItem.contentItems.firstOrNull())
            } else {
                JasperOptional<JasperWatchNextMetadata>()
            }
        }.distinctUntilChanged()

    /**
     * Waits for both loaded metadata and a known duration; nothing is emitted while the duration
     * is null.
     */
    private val upNextStartTime = contentMetadata.filterIsData().safeCombine(
        contentDuration.filterNotNull { it.value }
    ).map { (metadata, contentDuration) ->
        with(metadata.value) {
            this.upNextOffsetFromEnd?.let {
                // A 30 s offset on a 600 s content gives a start time of 570 s; an offset beyond
                // the duration gives a negative start, so Up Next counts as reached at once.
                contentDuration - it.toDuration(DurationUnit.SECONDS)
            } ?: contentDuration - DEFAULT_OFFSET_FROM_THE_END_IN_SECONDS.toDuration(DurationUnit.SECONDS)
        }
    }

    /**
     * Strictly greater, so being exactly on the start time does not yet count as reached.
     */
    private val isUpNextReached = currentTimestamp.safeCombine(upNextStartTime)
            .map { (timestamp, upNextStartTimeInSeconds) ->
        // This means we should show upNext when playback position is past upNextStartTimeInSeconds
        timestamp > upNextStartTimeInSeconds
    }.distinctUntilChanged()

    /**
     * Determines whether the "Up Next" section should be displayed in the UI.
     *
     * This subscription is triggered by:
     * - [isUpNextReached]: Whether the playback position has passed the "Up Next" start threshold.
     * - [isUserScrubbing]: Whether the user is currently interacting with the seek bar.
     *
     * We only show "Up Next" when:
     *  - The playback position has reached the "Up Next" threshold, AND
     *  - The user is not actively scrubbing the timeline.
     *
     * This prevents overlaying UI elements while the user is seeking.
     * @see showEndContent
     */
    private val shouldShowUpNext = isUpNextReached.safeCombine(isUserScrubbing).map { (isUpNextReached, isScrubbing) ->
        isUpNextReached && !isScrubbing
    }

    /**
     * Whether the "Up Next" layer overlay should be visible in the view (state).
     */
    private val overlayVisible = nextContentItem.safeCombine(
        shouldShowUpNext,
        playerStartedPlayingContent,
        backActionTriggered, // flag to temporarily hide the minimized player after back is triggered
        playerState
    ).map { (contentItem, shouldShowUpNext, startedPlaying, backActionTriggered, playerState) ->
        contentItem.value != null && shouldShowUpNext && startedPlaying && !backActionTriggered && !playerState.isPlayingAd
    }.distinctUntilChanged()

    /**
     * Missing title or media id become empty strings so analytics always get a full item.
     */
    private val contentItemFromMetadata = contentMetadata.filterIsData().map { contentMetadataData ->
        with(contentMetadataData.value) {
            UserInteractionFactory.WatchNext.ContentItem(
                this.contentId,
                this.mainTitle ?: "",
                this.mediaId ?: ""
            )
        }
    }.distinctUntilChanged()

    // Transform end content item item to contentItem
    private val watchNextItem = nextContentItem.filterNotNull { it.value }.map { watchNextItem ->
        UserInteractionFactory.WatchNext.ContentItem(
            watchNextItem.contentId ?: "",
            watchNextItem.contentName ?: "",
            watchNextItem.mediaId ?: ""
        )
    }

    /**
     * The minimized-player fade flag is the inverse of overlay visibility, starting at true before
     * the first visibility value arrives.
     */
    val viewModel: JasperWatchNextOverlayViewModel = WatchNextOverlayViewModelImpl(
        i18N,
        nextContentItem,
        playerEnded,
        showEndContent,
        platform,
        ::updateCurrentPlaybackRequest,
        ::updateBackAction,
        isWebTv,
        overlayVisible.reverse().startWith(true)
    )

    /**
     * Subscriptions are made once per component; later presentations reuse them through the same
     * cancellable manager.
     */
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            subscribeToPlayerState(cancellableManager)
            subscribeToTimeUpdates(cancellableManager)
        }
    }

    private fun subscribeToTimeUpdates(cancellableManager: CancellableManager) {
        // Send analytics event about recommendation displayed only if overlayVisible is true and made another time true
        overlayVisible.distinctUntilChanged().subscribe(cancellableManager) { isOverlayVisible ->
            if (isOverlayVisible) {
                // Promise takes the first combined value, so one event is sent per transition to
                // visible, and only once both items are available.
                Promise.from(
                    contentItemFromMetadata.safeCombine(watchNextItem)
                ).onSuccess { (contentMetadata, nextContentItem) ->
                    userInteractionListener(
                        UserInteractionFactory.WatchNext.recommendationDisplayed(
                            contentMetadata,
                            nextContentItem,
                            DEFAULT_RECOMMENDATION_POSITION
                        )
                    )
                }
            }
        }

        // Only ever sets showEndContent to true; it is cleared solely by hideEndContent on content
        // switch.
        overlayVisible.safeCombine(
            timestampSource,
            contentDurationSource.filterNotNull { it.value }
        ).subscribe(cancellableManager) { (overlayVisible, timestampInSeconds, contentDurationInSeconds) ->
            if (!overlayVisible && timestampInSeconds.inWholeMilliseconds > contentDurationInSeconds.inWholeMilliseconds - DEFAULT_HIDE_MINIMIZED_PLAYER_END_CONTENT_IN_MILLISECONDS) {
                showEndContent.value = true
            }
        }
    }

    private fun subscribeToPlayerState(cancellableManager: CancellableManager) {
        playerEnded
            .safeCombine(switchingContent)
            .subscribe(cancellableManager) { (ended, isSwitchingContent) ->
                if (isSwitchingContent) {
                    hideEndContent()
                    resetBackAction()
                } else if (ended) {
                    // Back is re-enabled on end but end content stays shown.
                    resetBackAction()
                }
            }
    }

    /**
     * Hides minimized player end content
     */
    private fun hideEndContent() {
        showEndContent.value = false
    }

    /**
     * Resets the back action state, allowing to trigger it later.
     *
     * Ensures that the back action can be triggered again, restoring the default behavior.
     */
    private fun resetBackAction() {
        backActionTriggered.value = false
    }

    /**
     * Updates the playback request when a new content item is selected.
     *
     * Ensures the player session is updated and triggers analytics tracking.
     */
    internal fun updateCurrentPlaybackRequest(contentId: String) {
        // The session update runs immediately; the analytics event waits until both content items
        // are available.
        playbackRequestUpdater(contentId, JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.WATCH_NEXT))

        Promise.from(
            contentItemFromMetadata.safeCombine(watchNextItem)
        ).onSuccess { (contentMetadata, nextContentItem) ->
            // Send analytics event about recommendation Start
            userInteractionListener(
                UserInteractionFactory.WatchNext.contentStart(
                    contentMetadata,
                    nextContentItem
                )
            )
        }
    }

    /**
     * Handles the back action, either navigating away or triggering a watch-next screen.
     *
     * If the playback hasn't ended and [forceExit] is false, triggers the back action and shows the watch-next screen.
     * Otherwise, exits the current screen and navigates back.
     *
     * @param forceExit Determines whether to force exit the current screen.
     */
    internal fun updateBackAction(forceExit: Boolean) {
        // Nothing happens, not even navigation, until metadata, player-ended state and a
        // watch-next item are all available.
        Promise.from(
            playerEnded.safeCombine(
                contentItemFromMetadata,
                watchNextItem
            )
        ).onSuccess { (playerEnded, contentMetadata, nextContentItem) ->
            if (playerEnded || forceExit) {
                userInteractionListener(
                    UserInteractionFactory.WatchNext.exit(
                        contentMetadata,
                        nextContentItem
                    )
                )
                navigateBackAction()
            } else {
                userInteractionListener(
                    UserInteractionFactory.WatchNext.back(
                        contentMetadata,
                        nextContentItem
                    )
                )
                // Hides the overlay and shows end content in its place instead of leaving the
                // screen.
                backActionTriggered.value = true
                showEndContent.value = true
            }
        }
    }
}
