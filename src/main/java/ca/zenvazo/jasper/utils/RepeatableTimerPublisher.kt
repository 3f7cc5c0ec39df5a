package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@ExperimentalTime
class RepeatableTimerPublisher(private val delay: Duration, private val cancellableManager: CancellableManager,
                               private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory): BehaviorSubjectImpl<Long>(0) {
    /**
     * Registering the provider with the injected manager stops the timer when that owner cancels,
     * even with subscribers still attached.
     */
    private val cancellableManagerProvider = CancellableManagerProvider().also { cancellableManager.add(it) }
    private var timer: Timer? = null

    override fun onFirstSubscription() {
        super.onFirstSubscription()

        // Cancelling the previous manager first guarantees a single running timer across repeated
        // first subscriptions.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        timer = timerFactory.repeatable(delay) {
            // Counts ticks from the initial 0, so after three delays the value is 3. The count is
            // not reset on resubscription.
            value = (value ?: 0L) + 1
        }

        cancellableManager.add {
            timer?.cancel()
            timer = null
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()

        cancellableManagerProvider.cancelPreviousAndCreate()
    }

}
