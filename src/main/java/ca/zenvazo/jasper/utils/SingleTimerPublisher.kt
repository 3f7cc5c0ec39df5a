package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import kotlin.time.Duration

class SingleTimerPublisher(private val delay: Duration,
                           private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory): BehaviorSubjectImpl<Boolean>(false) {
    private val cancellableManagerProvider = CancellableManagerProvider()


    override fun onFirstSubscription() {
        super.onFirstSubscription()

        // Any earlier timer is cancelled before a new one starts, so only one is ever pending.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        val timer = timerFactory.single(delay) {
            // Once true, the value stays true; a later subscriber sees it immediately but still
            // starts a fresh timer.
            value = true
        }

        cancellableManager.add {
            timer.cancel()
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()

        // Losing every subscriber cancels the pending timer, so it fires only while observed.
        cancellableManagerProvider.cancelPreviousAndCreate()
    }

}
