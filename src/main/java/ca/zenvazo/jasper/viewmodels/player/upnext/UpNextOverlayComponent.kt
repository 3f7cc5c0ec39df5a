package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUpNextConfiguration
import ca.zenvazo.jasper.api.config.models.isSignInEnabled
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.upnext.impl.UpNextOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import org.reactivestreams.Publisher

class UpNextOverlayComponent(
    i18N: I18N,
    private val upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    upNextConfiguration: JasperBrandPlayerUpNextConfiguration,
    relatedContentEnabled: Boolean,
    playerState: Publisher<JasperPlayerState>,
    isPlayingAdsOrInError: Publisher<Boolean>,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    currentTimestamp: Publisher<Duration>,
    isPictureInPictureActive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    platform: JasperPlatform,
    private val updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    handleNavigationToSignInForUpNext: (JasperUpNextContext) -> Unit,
    upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    private val webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    contentDuration: Publisher<JasperOptional<Duration>>,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    isUserScrubbing: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    shouldShowEndScreen: Publisher<Boolean>
) : JasperLifecycleAwareComponent {
    private companion object

    /**
     * Countdown length in seconds; 15 when the brand sets none.
     */
    private val upNextDuration = upNextConfiguration.durationInSeconds?.toLong() ?: 15L
    /**
     * Seconds before the end where up next starts when the content gives no own offset.
     */
    private val upNextEndOffset = upNextConfiguration.endOffsetInSeconds ?: 15

    private val isAutoPlayInProgress = Publishers.behaviorSubject(false)
    private val manuallyDismissedWithoutAutoplay = Publishers.behaviorSubject(false)

    private val timerDisposable = CancellableManager()

    private val countDownTimerPublisher = RepeatableTimerPublisher(1.seconds, timerDisposable)

    // Only web playback can hand the next content over to the cast device
    private val upNextAutoPlayPublisher = if (platform.isWeb(false)) {
        isCasting
    } else {
        false.just()
    }

    /**
     * Also used elsewhere to decide overlay visibility; the accessibility hold below repeats the
     * same platform list.
     */
    private val enabledForTv = platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV)

    private val upNextDisplayEnabledPublisher =
        upNextDisplayType.map { it in listOf(JasperUpNextDisplayType.ENABLED_WITH_UI, JasperUpNextDisplayType.ENABLED_WITH_UI_WITHOUT_END_SCREEN) }

    private val showThumbnail = upNextConfiguration.displayThumbnail ?: true

    private val upNextTimestamp =
        contentMetadata.filterIsData()
            .safeCombine(
                contentDuration
                    .filterNotNull { duration -> duration.value }
                    .filter { duration -> duration > 0.seconds }
            )
            .map { (contentMetadata, duration) ->
                val upNextOffsetFromEndInSeconds = contentMetadata.value.upNextOffsetFromEnd?.seconds ?: upNextEndOffset.seconds
                (duration - upNextOffsetFromEndInSeconds).inWholeSeconds.coerceAtMost(duration.inWholeSeconds - upNextDuration).seconds
            }
            .shared()

    /**
     * Emits only on crossing the up next point, not on every timestamp tick.
     */
    private val reachedTheEndOfTheScreen =
        currentTimestamp.safeCombine(upNextTimestamp)
            .map { (timestamp, upNextTimestamp) ->
                timestamp > upNextTimestamp
            }
            .distinctUntilChanged()

    private val showUpNext =
        upNextMetadata.map { upNextMetadata ->
            val metadata = upNextMetadata.value
            // Locked up next content is shown only when the brand allows sign-in, since accepting
            // it leads to the sign-in flow.
            metadata != null &&
                (upNextConfiguration.isSignInEnabled() || metadata.isLocked.not())
        }.distinctUntilChanged()

    private val upNextDisablePlaybackUI =
        upNextMetadata.map { upNextMetadata ->
            upNextMetadata.value?.isLocked == true
        }.distinctUntilChanged()

    // Remaining countdown seconds, -1 once the countdown is over
    private val countDownState =
        reachedTheEndOfTheScreen
            .safeCombine(
                isPlayingAdsOrInError,
                playerState,
                manuallyDismissedWithoutAutoplay,
                upNextDisplayEnabledPublisher,
                upNextDisablePlaybackUI,
                isAccessibilityActive
            )
            .switchMap { (showUpNext, isPlayingAds, playerState, manuallyDismissed, upNextDisplayEnabled, disablePlaybackUI, accessibilityIsActive) ->
                if (upNextDisplayEnabled.not()) {
                    // Returns early so the remaining-seconds mapping never runs and the overlay
                    // keeps no countdown value while up next display is off.
                    return@switchMap Publishers.never()
                } else if (manuallyDismissed) {
                    // A dismissed, locked or accessibility-on-TV overlay holds at the full
                    // duration instead of ticking, so the countdown never reaches -1 and never
                    // triggers autoplay.
                    upNextDuration.just()
                } else if (disablePlaybackUI) {
                    upNextDuration.just()
                } else if (accessibilityIsActive && platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV)) {
                    upNextDuration.just()
                } else if (showUpNext && isPlayingAds.not() && playerState != JasperPlayerState.PAUSED) {
                    // The shared timer keeps its count across switches, so pausing or ads stop the
                    // ticks without restarting the countdown; only resetUpNext sets it back to 0.
                    countDownTimerPublisher
                } else {
                    Publishers.never()
                }
            }
            .map { maxOf(upNextDuration - it, -1L) }
            .distinctUntilChanged()

    /**
     * Treats the end of playback as content end, used to keep the end screen after a dismissal.
     */
    private val screenAutoPlayPublisher =
        playerState
            .map { it == JasperPlayerState.ENDED }

    /**
     * Scrubbing past the up next point does not show the overlay until the user lets go.
     */
    private val reachedUpNextWithoutScrubbing =
        reachedTheEndOfTheScreen.safeCombine(isUserScrubbing)
            .map { (reachedTheEnd, isUserScrubbing) ->
                reachedTheEnd && !isUserScrubbing
            }

    /**
     * Hidden outright when display is off, nothing is next, autoplay has begun, picture in picture
     * is on, or locked content cannot be signed into.
     */
    private val upNextOverlayHidden =
        upNextMetadata
            .safeCombine(
                upNextDisplayEnabledPublisher,
                isAutoPlayInProgress,
                isPictureInPictureActive,
                showUpNext
            )
            .map { (upNextMetadata, upNextDisplayEnabled, autoPlayInProgress, inPictureInPictureMode, showUpNext) ->
                !upNextDisplayEnabled || upNextMetadata.value == null || autoPlayInProgress || inPictureInPictureMode || !showUpNext
            }

    private val upNextOverlayVisible =
        upNextOverlayHidden.safeCombine(
            reachedUpNextWithoutScrubbing,
            countDownState,
            manuallyDismissedWithoutAutoplay,
            isPlayingAdsOrInError,
            screenAutoPlayPublisher,
            shouldShowEndScreen
        ).map { (upNextOverlayHidden, reachedUpNext, countDown, manuallyDismissed, isPlayingAdsOrInError, contentEnded, shouldShowEndScreen) ->
            if (upNextOverlayHidden) return@map false
            // A countdown of -1 means time ran out, so the overlay hides even if the end has been
            // reached.
            val isCountingDown = reachedUpNext && countDown >= 0L && !manuallyDismissed && !isPlayingAdsOrInError
            // TV shows the overlay only while counting down; elsewhere it also stays up after a
            // dismissal once content has ended, when there is no related content and an end screen
            // is wanted.
            if (enabledForTv) {
                isCountingDown
            } else {
                (contentEnded && manuallyDismissed && !relatedContentEnabled && shouldShowEndScreen) || isCountingDown
            }
        }.distinctUntilChanged()

    /**
     * True after a dismissal once playback has ended or moved on to loading other content.
     */
    private val dismissedAtContentEnd =
        playerState.safeCombine(manuallyDismissedWithoutAutoplay)
            .map { (playerState, manuallyDismissed) ->
                manuallyDismissed && playerState in listOf(
                    JasperPlayerState.ENDED,
                    JasperPlayerState.SWITCHING_CONTENT,
                    JasperPlayerState.READY_TO_PLAY
                )
            }
            .distinctUntilChanged()

    val viewModel: JasperUpNextOverlayViewModel = UpNextOverlayViewModelImpl(
        i18N,
        upNextMetadata,
        upNextOverlayVisible,
        dismissedAtContentEnd,
        countDownState,
        isCasting,
        upNextDisablePlaybackUI,
        isAccessibilityActive,
        currentTimestamp,
        contentMetadata,
        upNextDuration,
        showThumbnail,
        platform,
        webCastUpNextUseCase,
        this::upNextAccepted,
        this::upNextDismissed,
        handleNavigationToSignInForUpNext
    )

    // Emits when the user seeks back before the up next timestamp while playing
    private val resetUpNextCommand = currentTimestamp.withPreviousValue()
        .safeCombine(upNextTimestamp, playerState)
        .filter { (previousAndCurrentTimestamp, upNextTimestamp, playerState) ->
            val (previousTimestamp, timestamp) = previousAndCurrentTimestamp
            // Only a backward seek (previous > current) that lands before the up next point during
            // playback counts; the first emission has no previous value and forward progress never
            // resets.
            previousTimestamp != null &&
                previousTimestamp > timestamp &&
                timestamp < upNextTimestamp &&
                playerState == JasperPlayerState.PLAYING
        }

    /**
     * Fires once per content when the countdown passes zero, because countDownState drops repeated
     * values.
     */
    private val upNextEndedCommand = countDownState.filter { duration -> duration < 0L }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            observeResetUpNext(cancellableManager)
            observeUpNextEnded(cancellableManager)
            // The timer is tied to the first presentation's lifetime, so it is cancelled along
            // with the subscriptions made here.
            cancellableManager.add(timerDisposable)
        }
    }

    private fun upNextAccepted() {
        onUserInteraction(JasperUserInteractionType.UP_NEXT_ACCEPTED.toUserInteraction())
        onUpNextAutoPlay()
    }

    private fun upNextDismissed() {
        onUserInteraction(JasperUserInteractionType.UP_NEXT_REJECTED.toUserInteraction())
        onUpNextDismissed()
    }

    private fun observeResetUpNext(cancellableManager: CancellableManager) {
        resetUpNextCommand.subscribe(cancellableManager) {
            resetUpNext()
        }
    }

    private fun observeUpNextEnded(cancellableManager: CancellableManager) {
        upNextEndedCommand.subscribe(cancellableManager) {
            // Reads the dismissal flag at the moment the countdown ends, so a dismissal that
            // arrives before then cancels autoplay.
            Promise.from(manuallyDismissedWithoutAutoplay).onSuccess {
                if (!it) {
                    onUpNextAutoPlay()
                }
            }
        }
    }

    private fun resetUpNext() {
        // Restarting the timer at 0 lets the next pass through the up next zone count down from
        // the full duration again.
        countDownTimerPublisher.value = 0L
        isAutoPlayInProgress.value = false
        manuallyDismissedWithoutAutoplay.value = false
    }

    /**
     * A dismissal also stops the next content already queued on a web cast device.
     */
    private fun onUpNextDismissed() {
        manuallyDismissedWithoutAutoplay.value = true
        stopCastNextContent()
    }

    private fun stopCastNextContent() {
        Promise.from(upNextAutoPlayPublisher).onSuccess { isCastingOnWeb ->
            if (isCastingOnWeb) {
                webCastUpNextUseCase.stopNextContent.invoke()
            }
        }
    }

    private fun onUpNextAutoPlay() {
        // Guards against a second start when the countdown end and a user accept both arrive; the
        // flag is cleared only by resetUpNext.
        if (isAutoPlayInProgress.value == true) return

        Promise.from(
            contentMetadata.filterIsData()
                .safeCombine(upNextMetadata.filterNotNull { it.value })
        ).onSuccess { (currentContent, upNext) ->
            onUserInteraction(UserInteractionFactory.upNextPlay(currentContent.value.contentId, upNext.contentId))
        }

        // Set before the autoplay request resolves so the overlay hides and further calls return
        // at once.
        isAutoPlayInProgress.value = true
        upNextAutoplay()
    }

    private fun upNextAutoplay() {
        Promise.from(
            upNextMetadata.filterNotNull { it.value }
                .safeCombine(upNextAutoPlayPublisher)
        ).onSuccess { (upNext, enableAutoPlay) ->
            if (enableAutoPlay) {
                // While casting on web, the cast device plays the next content itself instead of
                // the local request being replaced.
                webCastUpNextUseCase.playNextContent.invoke()
            } else {
                val playbackSessionContext = JasperPlaybackSessionContext(
                    JasperPlaybackSessionContextComingFrom.UP_NEXT
                )

                // Tags the new request as coming from up next so the next session knows how it
                // started.
                updateCurrentPlaybackRequestWithContentId(upNext.contentId, playbackSessionContext)
            }
        }
    }
}
