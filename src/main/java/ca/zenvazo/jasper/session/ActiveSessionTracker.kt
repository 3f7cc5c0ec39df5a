package ca.zenvazo.jasper.session

import ca.zenvazo.jasper.player.JasperPlayerState

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

import org.reactivestreams.Publisher

/**
 * Counts seconds of active playback: playing content or ads, not casting, and the app not in the
 * background.
 */
class ActiveSessionTracker(
    private val playerState: Publisher<JasperPlayerState>,
    private val isCasting: Publisher<Boolean>,
    private val applicationState: Publisher<ApplicationState>,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) {

    /**
     * Starts at 0; null stays null because the increment is null-safe.
     */
    val activeSessionDurationInSeconds: BehaviorSubject<Int?> = Publishers.behaviorSubject(0)

    private val timer: AtomicRef<Timer?> = atomic(null)

    private var currentTimer: Timer?
        get() = timer.value
        set(value) {
            timer.value = value
        }

    /**
     * Cancels only the timer; subscriptions end through the cancellable manager passed to track.
     */
    fun destroy() {
        currentTimer?.cancel()
        currentTimer = null
    }

    /**
     * Each subscription is tied to the given manager, so cancelling it stops all tracking.
     */
    fun track(cancellableManager: CancellableManager) {
        trackActiveState(cancellableManager)
        trackCasting(cancellableManager)
        trackBackgroundState(cancellableManager)
    }

    private fun trackActiveState(cancellableManager: CancellableManager) {
        playerState
            .safeCombine(applicationState.subscribeOn(UIThreadDispatchQueue()), isCasting)
            .subscribe(cancellableManager) { (playerState, appState, isCasting) ->
                val isPlaying = playerState in listOf(JasperPlayerState.PLAYING, JasperPlayerState.PLAYING_AD)
                val shouldTrack = isPlaying && !isCasting && appState != ApplicationState.BACKGROUND
                // Every combined emission cancels the running timer first, so at most one timer
                // ticks and repeated playing states never double-count.
                currentTimer?.cancel()
                if (shouldTrack) {
                    currentTimer = timerFactory.repeatable(1.toDuration(DurationUnit.SECONDS)) {
                        // Adds one per tick, e.g. 30 ticks of playing gives 30.
                        activeSessionDurationInSeconds.value = activeSessionDurationInSeconds.value?.inc()
                    }
                }
            }
    }

    /**
     * Resets only when casting turns from false to true; the first value has no previous value and
     * is skipped.
     */
    private fun trackCasting(cancellableManager: CancellableManager) {
        isCasting
            .distinctUntilChanged()
            .withPreviousValue()
            .filter { (prev, curr) ->
                prev?.let { !prev && curr } == true
            }.subscribe(cancellableManager) { resetDuration() }
    }

    /**
     * Every background emission resets, so returning to the foreground counts again from 0.
     */
    private fun trackBackgroundState(cancellableManager: CancellableManager) {
        applicationState
            .filter { it == ApplicationState.BACKGROUND }
            .subscribe(cancellableManager) {
                resetDuration()
            }
    }

    private fun resetDuration() {
        activeSessionDurationInSeconds.value = 0
    }
}
