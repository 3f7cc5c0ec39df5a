package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.time.Duration

import org.reactivestreams.Publisher

internal class JasperTvSkipBreakViewModelImpl(
    currentBreak: Publisher<JasperBreak>,
    platform: JasperPlatform,
    updateFocus: (JasperTvControl) -> Unit,
    isUserScrubbing: Publisher<Boolean>,
    controlsOverlayHidden: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    showButtonWithOverlayHidden: Publisher<Boolean>,
    hideDelay: Duration,
    i18n: I18N,
    seekAction: (JasperBreak) -> Unit,
    isCurrentlyInSkipBreak: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    dismissSkipBreaksOnTv: () -> Unit,
    hasBeenRejectedOnTv: Publisher<Boolean>,
    forwardSkipBreakOverlayRemoteActionToParent: (JasperTvSkipBreaksOverlayRemoteAction) -> Boolean,
) : JasperBaseSkipBreaksViewModel(currentBreak, seekAction), JasperTvSkipBreakViewModel {

    override val isCurrentlyInSkipBreak: Publisher<Boolean> = isCurrentlyInSkipBreak

    /**
     * Any open panel or an active scrub hides the overlay outright; only otherwise does the
     * platform choose between the overlay-aware and default visibility rules.
     */
    override var hidden: Publisher<Boolean> = currentlyOpenedPanel
        .safeCombine(isUserScrubbing)
        .switchMap { (openedPanel, userIsScrubbing) ->
            when {
                // True here wins over every other input, so the timed and accessibility paths
                // below never run while a panel is open or the user scrubs.
                openedPanel != JasperPanel.NONE || userIsScrubbing -> true.just()
                platform == JasperPlatform.WEB_TV -> hiddenWithOverlay
                else -> hiddenByDefault
            }
        }

    override val hiddenButtonWithOverlayAndroidTv: Publisher<Boolean> by lazy {
        // Android TV button with the controls overlay showing: visible only during a skip break
        // and not while scrubbing, with no hide timer.
        isCurrentlyInSkipBreak.safeCombine(isUserScrubbing).switchMap { (currentlyInSkipBreak, isUserScrubbing) ->
            when {
                (currentlyInSkipBreak && !isUserScrubbing) -> false.just()
                else -> true.just()
            }
        }.distinctUntilChanged()
    }

    // Shown during a skip break when allowed while the overlay is hidden; hides again after the delay
    // unless accessibility is active.
    private val hiddenByDefault: Publisher<Boolean> by lazy {
        isCurrentlyInSkipBreak
            .safeCombine(
                hasBeenRejectedOnTv.distinctUntilChanged(),
                showButtonWithOverlayHidden.distinctUntilChanged(),
                isAccessibilityActive,
            )
            .switchMap { (currentlyInSkipBreak, rejectedOnTv,
                             showWithOverlayHidden, accessibilityActive) ->
                when {
                    // A rejection keeps the button hidden even during a skip break, ahead of every
                    // other condition.
                    rejectedOnTv -> true.just()
                    currentlyInSkipBreak && showWithOverlayHidden -> {
                        if (accessibilityActive) {
                            false.just()
                        } else {
                            // switchMap drops this timer whenever any combined input changes, so
                            // the delay restarts from zero on each change.
                            SingleTimerPublisher(hideDelay)
                        }
                    }
                    else -> true.just()
                }
            }.distinctUntilChanged().shared()
    }

    /**
     * Web TV rule: an open controls overlay always shows the button during a skip break, even
     * after a rejection.
     */
    private val hiddenWithOverlay: Publisher<Boolean> by lazy {
        controlsOverlayHidden
            .safeCombine(
                isCurrentlyInSkipBreak,
                showButtonWithOverlayHidden,
                hasBeenRejectedOnTv,
                isAccessibilityActive,
            )
            .switchMap { (controlsHidden, currentlyInSkipBreak, showWithOverlayHidden, rejectedOnTv, accessibilityActive) ->
                when {
                    !controlsHidden && currentlyInSkipBreak -> false.just()
                    // With the controls hidden, the button shows only if allowed without the
                    // overlay and not rejected, then follows the same timer or accessibility rule.
                    controlsHidden && currentlyInSkipBreak && showWithOverlayHidden && !rejectedOnTv -> {
                        if (accessibilityActive) {
                            false.just()
                        } else {
                            SingleTimerPublisher(hideDelay)
                        }
                    }
                    else -> true.just()
                }
            }.distinctUntilChanged()
    }


    /**
     * Focus returns to play/pause only when the controls overlay is visible, so the focused button
     * does not vanish under the user; the skip itself always runs.
     */
    override val skipAction: Publisher<ViewModelAction> = ViewModelAction {
        Promise.from(controlsOverlayHidden).onSuccess { hidden ->
            if (!hidden) {
                updateFocus(JasperTvControl.PLAY_PAUSE)
            }
        }
        skipBreak()
    }.just()

    // On Android TV the button visibility depends on whether the controls overlay is hidden.
    private val skipButtonVisible: Publisher<Boolean> = when (platform) {
        // Both branches give "hidden" flags, so reverse turns them into visibility for the button.
        JasperPlatform.ANDROID_TV -> controlsOverlayHidden.switchMap { overlayHidden ->
            if (overlayHidden) hiddenByDefault else hiddenButtonWithOverlayAndroidTv
        }.reverse()
        else -> hidden.reverse()
    }

    override val skipButton: JasperTvSkipBreaksButtonViewModel =
        TvSkipBreaksButtonViewModelImpl(i18n, skipAction, currentBreak, skipButtonVisible, platform)

    override val remoteAction: JasperViewModelTvAction<JasperTvSkipBreaksOverlayRemoteAction> =
        JasperViewModelTvAction { remoteAction ->
            when (remoteAction) {
                // Back is always consumed here after dismissing; other keys dismiss too, then the
                // parent's result decides whether the key counts as handled.
                JasperTvSkipBreaksOverlayRemoteAction.BACK -> {
                    dismissSkipBreaksOnTv()
                    true
                }
                else -> {
                    dismissSkipBreaksOnTv()
                    forwardSkipBreakOverlayRemoteActionToParent(remoteAction)
                }
            }
        }
}
