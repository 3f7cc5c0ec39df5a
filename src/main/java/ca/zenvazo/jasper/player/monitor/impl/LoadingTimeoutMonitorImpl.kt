package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * Emits true once the timeout timer elapses before the player has started.
 */
internal class LoadingTimeoutMonitorImpl(
    private val timeoutLimitInSeconds: Int,
) : LoadingTimeoutMonitor {
    override val loadingTimeoutReached: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private var loadGeneration = 0

    override fun start(playerStarted: Publisher<Boolean>) {
        // Resets to false so a restart does not keep the earlier timeout result.
        loadingTimeoutReached.value = false
        val generation = ++loadGeneration
        // Finishes on whichever comes first; the timer's value is what is kept, so a start before
        // the timeout gives false and the timeout gives true.
        Promise.from(
            SingleTimerPublisher(timeoutLimitInSeconds.toDuration(DurationUnit.SECONDS))
                .safeCombine(playerStarted)
                .filter { it.isAnyTrue() }
                .map { it.firstValue() },
        ).onSuccess { if (generation == loadGeneration) loadingTimeoutReached.value = it }
    }

    private fun Pair<Boolean, Boolean>.isAnyTrue() = first || second

    private fun Pair<Boolean, Boolean>.firstValue() = first
}
