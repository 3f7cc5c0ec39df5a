package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap

import kotlin.time.Duration

import org.reactivestreams.Publisher

class JasperSkipBreaksComponent(
    private val platform: JasperPlatform,
    breaks: Publisher<List<JasperBreak>>,
    i18n: I18N,
    playerStartedPlayingContent: Publisher<Boolean>,
    playheadPosition: Publisher<Duration>,
    private val controlsOverlayHidden: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    updateFocus: (JasperTvControl) -> Unit,
    isUserScrubbing: Publisher<Boolean>,
    hideDelay: Duration,
    isPictureInPictureActive: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    webCastSkipItemsUseCase: JasperWebCastSkipBreaksUseCase,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    isPlayingAdsOrInError: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    seekAction: (JasperBreak) -> Unit,
    forwardSkipBreakOverlayRemoteActionToParent: (JasperTvSkipBreaksOverlayRemoteAction) -> Boolean,
) : JasperLifecycleAwareComponent {
    private val overlayVisible: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)
    private val skipBreaksDismissed: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    /**
     * Emits the break under the playhead, or the inactive sentinel while content has not started
     * or ads or an error are showing.
     */
    private val currentBreak = safeCombine(playheadPosition, breaks, playerStartedPlayingContent, isPlayingAdsOrInError)
        .map { (playhead, breaks, playerStartedPlaying, isPlayingAdsOrInError) ->
            if (playerStartedPlaying && !isPlayingAdsOrInError) {
                val currentPlayheadInSeconds = playhead.inWholeSeconds
                // Hide skip button 5 seconds before the end of the break
                val bufferInSeconds = 5

                // Window is start..end-5 in whole seconds, so a break from 100 to 130 matches
                // playheads 100 through 125. A break shorter than 5 seconds gives an empty range
                // and never matches. The first matching break wins if breaks overlap.
                breaks.firstOrNull { currentPlayheadInSeconds in it.start..(it.end - bufferInSeconds) }
                    ?: JasperBreak.inactive
            } else {
                JasperBreak.inactive
            }
        }
        .distinctUntilChanged()
        .shared()

    private val isInBreak = currentBreak
        .map { it != JasperBreak.inactive }
        .distinctUntilChanged()

    /**
     * Restarts the hide timer each time a new break becomes current; outside a break this emits
     * true.
     */
    private val timedSkipVisibility = currentBreak
        .switchMap {
            if (it == JasperBreak.inactive) just(true) else SingleTimerPublisher(hideDelay)
        }
        .distinctUntilChanged()
        .shared()

    private val overlaySkipVisibility = safeCombine(
        currentBreak,
        controlsOverlayHidden.distinctUntilChanged(),
        isPictureInPictureActive,
        isFloating,
    )
        .switchMap { (currentBreak, overlayHidden, isPictureInPictureActive, isFloating) ->
            when {
                // Picture-in-picture and floating players take precedence over the break state and
                // always emit true here.
                isPictureInPictureActive || isFloating -> just(true)

                currentBreak == JasperBreak.inactive -> just(true)

                // The timer starts only once the controls overlay hides, and restarts each time it
                // hides again.
                overlayHidden -> SingleTimerPublisher(hideDelay)

                else -> just(false)
            }
        }
        .distinctUntilChanged()
        .shared()

    private val castSkipVisibility = isCasting.switchMap {
        // tvOS ignores the casting flag and always uses the break-start timer.
        if (platform == JasperPlatform.TVOS) {
            timedSkipVisibility // tvOS uses the timed approach for skip item
        } else if (platform.isWeb(false) && it) {
            safeCombine(webCastSkipItemsUseCase.skipItem, webCastSkipItemsUseCase.progressInMs)
                .map { (skipItem, progressInMs) ->
                    if (skipItem.startTime == 0.0 && skipItem.endTime == 0.0) {
                        true
                    } else {
                        // The end is pulled in by one second, so with a skip item from 10 to 40
                        // the result is false from 10s through 39s.
                        val endTime = skipItem.endTime - 1
                        // Progress is truncated to whole milliseconds, then converted to seconds
                        // for comparison.
                        progressInMs.toLong() / 1000.0 !in skipItem.startTime..endTime
                    }
                }
        } else {
            overlaySkipVisibility
        }
    }

    /**
     * Web never uses the compact layout, whatever the display size.
     */
    private val compactDisplay = playerViewDisplaySize
        .map { it != JasperPlayerViewDisplaySize.LARGE && platform != JasperPlatform.WEB }

    private val skipBreaksViewModel = SkipBreaksViewModelImpl(
        currentBreak,
        castSkipVisibility,
        i18n,
        compactDisplay,
        isCasting,
        platform,
        webCastSkipItemsUseCase,
        seekAction,
    )

    private val tvSkipBreakViewModel = JasperTvSkipBreakViewModelImpl(
        currentBreak,
        platform,
        updateFocus,
        isUserScrubbing,
        controlsOverlayHidden,
        currentlyOpenedPanel,
        overlayVisible,
        hideDelay,
        i18n,
        seekAction,
        isInBreak,
        isAccessibilityActive,
        ::dismissSkipBreaksOnTv,
        skipBreaksDismissed,
        forwardSkipBreakOverlayRemoteActionToParent,
    )

    val tvViewModel: JasperTvSkipBreakViewModel
        get() = tvSkipBreakViewModel

    val viewModel: JasperSkipBreaksViewModel
        get() = skipBreaksViewModel

    /**
     * Dismiss the TV skip-break overlay UI for the current break.
     */
    private fun dismissSkipBreaksOnTv() {
        skipBreaksDismissed.value = true
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Only Android TV and web TV wire the overlay monitoring, and only on first presentation
        // so subscriptions are not duplicated.
        if (isFirstPresentation && listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform)) {
            startMonitoringTvSkipBreakOverlayEvent(cancellableManager)
            // This subscribes to break changes a second time, after
            // startMonitoringTvSkipBreakOverlayEvent has already done so.
            subscribeToBreakChanges(cancellableManager)
        }
    }

    internal fun startMonitoringTvSkipBreakOverlayEvent(cancellableManager: CancellableManager) {
        observeOverlayVisibility(cancellableManager)
        subscribeToBreakChanges(cancellableManager)
    }

    private fun observeOverlayVisibility(cancellableManager: CancellableManager) {
        safeCombine(isInBreak, controlsOverlayHidden)
            .distinctUntilChanged()
            .subscribe(cancellableManager) { (isInBreak, overlay) ->
                if (!isInBreak && overlay) {
                    overlayVisible.value = true
                } else if (isInBreak && !overlay) {
                    overlayVisible.value = false
                }
            }
    }

    private fun subscribeToBreakChanges(cancellableManager: CancellableManager) {
        isInBreak.subscribe(cancellableManager) {
            // Any change of in-break state clears the dismissal, so dismissing one break does not
            // hide the overlay for the next.
            skipBreaksDismissed.value = false
        }
    }
}
