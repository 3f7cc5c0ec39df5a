package com.evtara.media.um.streams

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.PublishSubjectImpl
import korlibs.time.DateTime
import kotlin.time.Duration

/**
 * Publishes the current Unix time in milliseconds every delay while at least one subscriber is
 * attached; the timer runs only between first subscription and no subscription.
 */
class UmClockPublisher(
    private val delay: Duration,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
) : PublishSubjectImpl<Long>() {
    private val cancellableManagerProvider = CancellableManagerProvider()

    private fun emitCurrentTime() {
        setValue(DateTime.nowUnixMillisLong())
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()

        // Cancelling the previous manager first keeps at most one repeating timer alive if
        // subscriptions restart.
        cancellableManagerProvider.cancelPreviousAndCreate().apply {
            timerFactory.repeatable(
                delay,
                ::emitCurrentTime,
            ).also { timer ->
                add { timer.cancel() }
            }
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()

        // Creating a fresh manager cancels the running timer, so no ticks are emitted without
        // subscribers.
        cancellableManagerProvider.cancelPreviousAndCreate()
    }
}
