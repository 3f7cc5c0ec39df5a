package com.evtara.media.sdk.streams

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.PublishSubjectImpl
import korlibs.time.DateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Emits the wall-clock time in Unix milliseconds every tickIntervalMs while at least one
 * subscriber is attached.
 */
class ClockPublisher(
    private val tickIntervalMs: Long,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
) : PublishSubjectImpl<Long>() {
    private val cancellableManagerProvider = CancellableManagerProvider()

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        // Cancels any timer left from an earlier subscription cycle so two timers never tick at
        // once.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        timerFactory
            .repeatable(tickIntervalMs.toDuration(DurationUnit.MILLISECONDS)) { value = DateTime.nowUnixMillisLong() }
            .also { cancellableManager.add { it.cancel() } }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        // Stops the timer when the last subscriber leaves; the last emitted time stays as the
        // subject's value.
        cancellableManagerProvider.cancelPreviousAndCreate()
    }
}
