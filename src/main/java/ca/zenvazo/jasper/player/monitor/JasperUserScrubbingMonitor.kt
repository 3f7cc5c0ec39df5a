package ca.zenvazo.jasper.player.monitor

import org.reactivestreams.Publisher

interface JasperUserScrubbingMonitor {
    /**
     * Setting the value is expected to show up in isUserScrubbing.
     */
    fun setIsUserScrubbing(isScrubbing: Boolean)

    /**
     * Expose boolean value to indicate if trickplay (otherwise known is scrubbing state) is active or not.
     */
    val isUserScrubbing: Publisher<Boolean>
}
