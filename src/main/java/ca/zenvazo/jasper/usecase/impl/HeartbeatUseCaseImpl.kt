package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.HeartbeatDataAdapter
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe

import kotlin.time.Duration.Companion.seconds

/**
 * Sends a heartbeat every pulseIntervalInSeconds while the cancellable manager is active.
 */
internal class HeartbeatUseCaseImpl(
    private val heartbeatDataAdapter: HeartbeatDataAdapter,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val isEnabled: Boolean,
    private val pulseIntervalInSeconds: Int
) : HeartbeatUseCase {

    override fun start(
        cancellableManager: CancellableManager,
        contentId: String,
        contentPackageId: String,
        destination: String
    ) {
        // A zero or negative interval turns the heartbeat off instead of starting a timer with no
        // period.
        if (!isEnabled || pulseIntervalInSeconds <= 0) {
            return
        }

        RepeatableTimerPublisher(pulseIntervalInSeconds.seconds, cancellableManager).subscribe(cancellableManager) {
            // Ticks with no access token are skipped, but the timer keeps running, so heartbeats
            // resume once a token is available.
            authenticationUseCase.accessToken?.let { accessToken ->
                heartbeatDataAdapter.heartbeat(contentId, contentPackageId, destination, accessToken)
            }
        }
    }
}
