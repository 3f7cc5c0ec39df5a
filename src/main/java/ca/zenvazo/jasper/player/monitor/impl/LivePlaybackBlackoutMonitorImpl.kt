package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getPulseIntervalInSecondsOrDefault
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.monitor.LivePlaybackBlackoutMonitor
import ca.zenvazo.jasper.usecase.BlackoutUseCase
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * Polls the blackout use case on a repeating timer while the app is in the foreground, not casting
 * and the player has not failed.
 */
internal class LivePlaybackBlackoutMonitorImpl(
    brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val blackoutUseCase: BlackoutUseCase,
    private val applicationStateCancellableManager: CancellableManager,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
) : LivePlaybackBlackoutMonitor {
    /**
     * Registered with applicationStateCancellableManager so its subscriptions end along with that
     * manager.
     */
    private val cancellableManagerProvider: CancellableManagerProvider =
        CancellableManagerProvider().also {
            applicationStateCancellableManager.add(it)
        }

    /**
     * Interval comes from the brand blackout settings, falling back to the default when the
     * configuration is null.
     */
    private val pulseTimer =
        RepeatableTimerPublisher(
            delay = brandPlayerConfiguration?.blackout.getPulseIntervalInSecondsOrDefault().toDuration(DurationUnit.SECONDS),
            cancellableManager = applicationStateCancellableManager,
            timerFactory = timerFactory,
        )

    override fun monitorLivePlaybackBlackout(
        applicationStatePublisher: Publisher<ApplicationState>,
        isCasting: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit,
    ) {
        // Calling this again cancels the previous subscription, so only the latest request is
        // polled.
        val publisher = combineStates(applicationStatePublisher, isCasting, playerState)
        subscribeToPulses(publisher, request, onBlackout)
    }

    private fun combineStates(
        applicationStatePublisher: Publisher<ApplicationState>,
        isCasting: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
    ): Publisher<Long> =
        applicationStatePublisher
            .withPreviousValue()
            .safeCombine(isCasting, playerState)
            .distinctUntilChanged()
            .switchMap(::selectBlackoutPublisher)

    private fun selectBlackoutPublisher(
        triple: Triple<Pair<ApplicationState?, ApplicationState?>, Boolean, JasperPlayerState>,
    ): Publisher<Long> =
        when {
            // Error and casting take priority: either one stops polling whatever the application
            // state is.
            triple.third == JasperPlayerState.ERROR -> Publishers.never<Long>()
            triple.second -> Publishers.never<Long>()
            triple.first.second == ApplicationState.FOREGROUND -> {
                // Coming back from background pulses right away; otherwise the first pulse is skipped
                if (triple.first.first == ApplicationState.BACKGROUND) {
                    pulseTimer
                } else {
                    // On first entry to the foreground, skipping the immediate tick means the
                    // first check waits one full interval.
                    skipInitialPulse()
                }
            }

            else -> Publishers.never<Long>()
        }

    private fun skipInitialPulse() = pulseTimer.skip(1)

    private fun subscribeToPulses(
        publisher: Publisher<Long>,
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit,
    ) {
        publisher.subscribe(
            cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate(),
            valueListener = { verifyBlackout(request, onBlackout, it) },
        )
    }

    /**
     * The tick value is ignored; each tick triggers one check, and only successful results reach
     * onBlackout.
     */
    private fun verifyBlackout(
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit,
        @Suppress("unused") it: Long,
    ) {
        blackoutUseCase.verifyBlackout(request).onSuccess {
            onBlackout(it)
        }
    }
}
