package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.helper.PastBlackoutHelper
import ca.zenvazo.jasper.player.monitor.LiveBufferMonitor
import ca.zenvazo.jasper.utils.DataStateUtils
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher
import kotlin.time.Duration

/**
 * Decides if the live buffer can be offered for the current content.
 */
internal class LiveBufferMonitorImpl(
    private val isLiveBufferEnabled: Boolean,
    private val pastBlackoutHelper: PastBlackoutHelper,
) : LiveBufferMonitor {
    override fun isEnabled(
        isLiveContent: Publisher<Boolean>,
        duration: Publisher<JasperOptional<Long>>,
        minimumLiveBufferDuration: Duration,
    ): Publisher<Boolean> =
        if (isLiveBufferEnabled) {
            isLiveContent
                .switchMap { govLiveContent ->
                    if (govLiveContent) {
                        // Loading and error states of the past-blackout check both yield false;
                        // only a success with no past blackout goes on to the duration check.
                        with(DataStateUtils) {
                            pastBlackoutHelper.hasPastBlackoutWithinLiveBuffer.switchMapDataState(
                                { just(false) },
                                { if (it) just(false) else isBufferLongEnough(duration, minimumLiveBufferDuration) },
                                { _, _ -> just(false) },
                            )
                        }
                    } else {
                        just(false)
                    }
                }.shared()
        } else {
            just(false)
        }

    private fun isBufferLongEnough(
        duration: Publisher<JasperOptional<Long>>,
        minimumLiveBufferDuration: Duration,
    ) = duration
        .distinctUntilChanged()
        .map { minimumLiveBufferDuration.isDurationAtLeastInRoDuration(it) }

    /**
     * A missing duration counts as 0, so it only passes when the minimum is zero or less; e.g.
     * 90000 ms passes a 60 s minimum.
     */
    private infix fun Duration.isDurationAtLeastInRoDuration(duration: JasperOptional<Long>): Boolean =
        (duration.value ?: 0L) >= inWholeMilliseconds
}
