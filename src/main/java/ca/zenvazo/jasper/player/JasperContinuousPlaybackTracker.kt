package ca.zenvazo.jasper.player

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlinx.atomicfu.atomic

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import org.reactivestreams.Publisher

/**
 * Counts whole seconds of uninterrupted playback: only while playing, in the foreground and not
 * casting.
 */
internal class JasperContinuousPlaybackTracker(
    private val playerState: Publisher<JasperPlayerState>,
    private val isCasting: Publisher<Boolean>,
    private val applicationState: Publisher<ApplicationState>,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
) {
    val continuousPlaybackDurationInSeconds: BehaviorSubject<Duration> = Publishers.behaviorSubject(0.seconds)
    private var timer: Timer? by atomic(null)

    private fun subscribeToPlaybackState(cancellableManager: CancellableManager) {
        // Application state is observed on the UI thread; the count changes only after all three
        // sources have emitted.
        playerState.safeCombine(
            applicationState.subscribeOn(
                dispatchQueue = UIThreadDispatchQueue()
            ),
            isCasting
        ).subscribe(
            cancellableManager = cancellableManager,
            onNext = this::onPlaybackStateChanged
        )
    }

    private fun onPlaybackStateChanged(triple: Triple<JasperPlayerState, ApplicationState, Boolean>) {
        val playerState = triple.first
        val applicationState = triple.second
        val isCasting = triple.third

        val shouldIncrementPlaybackDuration = !isCasting && applicationState == ApplicationState.FOREGROUND && playerState == JasperPlayerState.PLAYING
        // Any running timer is cancelled on every change, so a pause, backgrounding or cast start
        // stops counting at once and two timers never run together.
        timer?.cancel()
        if (shouldIncrementPlaybackDuration) {
            // The count is never reset here; a later PLAYING state resumes from the last value,
            // e.g. 12 s then 13 s.
            timer = timerFactory.repeatable(1.seconds) {
                tickPlaybackDuration(shouldIncrementPlaybackDuration)
            }
        }
    }

    private fun tickPlaybackDuration(shouldIncrementPlaybackDuration: Boolean) {
        if (shouldIncrementPlaybackDuration) {
            // Stays null if the value was ever null, since plus is skipped.
            continuousPlaybackDurationInSeconds.value = continuousPlaybackDurationInSeconds.value?.plus(1.seconds)
        }
    }

    /**
     * Stops counting but leaves the subscription alive; a later state change can start a new timer
     * unless the cancellable manager is cancelled.
     */
    fun destroy() {
        timer?.cancel()
        timer = null
    }

    fun track(cancellableManager: CancellableManager) {
        subscribeToPlaybackState(cancellableManager = cancellableManager)
    }
}
