package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsPulseConfiguration
import ca.zenvazo.jasper.api.config.models.getFrequencyDuringAdsInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getFrequencyDuringPlaybackInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher
import kotlin.time.Duration.Companion.seconds

/**
 * Drives onPulse from a repeating timer whose period depends on whether an ad or content is
 * playing, and stops it while casting or when nothing should be tracked.
 */
internal class JasperMParticlePulseTracker(
    private val playerState: Publisher<JasperPlayerState>,
    private val isCasting: Publisher<Boolean>,
    private val applicationState: Publisher<ApplicationState>,
    private val pulseConfiguration: JasperMParticleAnalyticsPulseConfiguration,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
    private var onPulse: (() -> Unit)?
) {
    /**
     * At most one of adTimer and playbackTimer is non-null: each start function cancels the other
     * before creating its own.
     */
    private val adTimer = atomic<Timer?>(null)
    private val playbackTimer = atomic<Timer?>(null)

    private fun clearTimers() {
        adTimer.value?.cancel()
        adTimer.value = null

        playbackTimer.value?.cancel()
        playbackTimer.value = null
    }

    /**
     * Clearing onPulse first means a tick already in flight after destroy invokes nothing.
     */
    fun destroy() {
        onPulse = null
        clearTimers()
    }

    internal fun doOnPulse() {
        onPulse?.invoke()
    }

    fun track(cancellableManager: CancellableManager) {
        // When pulses are disabled no subscription is made, so no timer ever starts.
        if (!pulseConfiguration.isEnabled()) return

        clearTimers()
        subscribeToState(cancellableManager)
    }

    private fun startAdTimer() {
        // Repeated emissions in the same mode keep the running timer, so the pulse period is not
        // restarted on every state change.
        if (adTimer.value != null) return

        playbackTimer.value?.cancel()
        playbackTimer.value = null

        adTimer.value = timerFactory.repeatable(
            pulseConfiguration.getFrequencyDuringAdsInSecondsOrDefault().seconds
        ) {
            doOnPulse()
        }
    }

    private fun startPlaybackTimer() {
        if (playbackTimer.value != null) return

        adTimer.value?.cancel()
        adTimer.value = null

        playbackTimer.value = timerFactory.repeatable(
            pulseConfiguration.getFrequencyDuringPlaybackInSecondsOrDefault().seconds
        ) {
            doOnPulse()
        }
    }

    private fun subscribeToState(cancellableManager: CancellableManager) {
        // Any change in player state, app state or casting re-evaluates which timer should run.
        playerState.safeCombine(applicationState, isCasting)
            .subscribe(cancellableManager) { (playerState, applicationState, isCasting) ->
                val shouldBeTrackingMedia = (
                    applicationState == ApplicationState.FOREGROUND ||
                        playerState.isPlaying ||
                        playerState.isPlayingAd
                    )

                // While casting, local pulses stop even in the foreground.
                if (!isCasting && shouldBeTrackingMedia) {
                    when {
                        playerState.isPlayingAd -> startAdTimer()
                        // An active player that is neither playing an ad nor active starts nothing
                        // here and leaves any existing timer running.
                        playerState.isActive -> startPlaybackTimer()
                    }
                } else {
                    clearTimers()
                }
            }
    }

}
