package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import kotlin.time.Duration

/** While subscribed, emits 0 at once and then the count of repetitions every delay. */
class RepeatablePublisher(
    private val delay: Duration,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) : BehaviorSubjectImpl<Int>() {
    private var timer: Timer? = null
    private var count = 0

    override fun onFirstSubscription() {
        count = 0
        value = count
        // Each tick emits the next count: 1 after one delay, 2 after two.
        timer = timerFactory.repeatable(delay) { value = ++count }
    }

    override fun onNoSubscription() {
        timer?.cancel()
        timer = null
        // Forgets the count, because subscribe replays the kept value before onFirstSubscription
        // sets 0 again.
        cleanupValues()
    }
}
