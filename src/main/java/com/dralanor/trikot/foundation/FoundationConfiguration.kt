package com.dralanor.trikot.foundation

import com.dralanor.trikot.foundation.timers.DefaultTimerFactory
import com.dralanor.trikot.foundation.timers.TimerFactory

object FoundationConfiguration {
    /**
     * One factory for the whole process; every later read sees an assignment.
     */
    var timerFactory: TimerFactory = DefaultTimerFactory()
}
