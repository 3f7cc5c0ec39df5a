package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.utils.JasperOptional
import kotlin.time.Duration
import org.reactivestreams.Publisher

interface LiveBufferMonitor {
    /**
     * The result tells whether the live buffer should be used, given whether the content is live,
     * its optional duration and the minimum duration required.
     */
    fun isEnabled(
        isLiveContent: Publisher<Boolean>,
        duration: Publisher<JasperOptional<Long>>,
        minimumLiveBufferDuration: Duration,
    ): Publisher<Boolean>
}
