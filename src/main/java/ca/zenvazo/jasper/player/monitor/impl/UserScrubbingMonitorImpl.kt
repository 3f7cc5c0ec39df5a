package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.JasperUserScrubbingMonitor

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

/**
 * Holds the scrubbing flag in a behavior subject starting at false, so new subscribers get the
 * current value at once.
 */
class UserScrubbingMonitorImpl : JasperUserScrubbingMonitor {
    private val isScrubbing = Publishers.behaviorSubject(false)

    /**
     * Returns the same subject on every call, so outside writers to its value bypass
     * setIsUserScrubbing.
     */
    override val isUserScrubbing: BehaviorSubject<Boolean> get() = isScrubbing
    override fun setIsUserScrubbing(isScrubbing: Boolean) {
        isUserScrubbing.value = isScrubbing
    }
}
