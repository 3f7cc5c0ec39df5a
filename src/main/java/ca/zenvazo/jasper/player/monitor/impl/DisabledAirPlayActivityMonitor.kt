package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * Raises AIRPLAY_NOT_SUPPORTED when AirPlay streams content whose type, live or VOD, is not
 * allowed.
 */
internal class DisabledAirPlayActivityMonitor(
    private val jasperPlayerError: BehaviorSubject<JasperPlayerError>,
    private val isAirPlayStreaming: Publisher<Boolean>,
    private val isLive: Publisher<Boolean>,
    private val isAirPlayEnabledForLive: Boolean,
    private val isAirPlayEnabledForVOD: Boolean,
) : AirPlayActivityMonitor {
    /**
     * Each time either input changes, the latest pair is checked again once both have emitted.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        isAirPlayStreaming
            .safeCombine(isLive)
            .subscribe(cancellableManager) { handleAirPlayState(it) }
    }

    private fun handleAirPlayState(pair: Pair<Boolean, Boolean>) {
        val (isStreaming, isLive) = pair

        if (isStreaming) {
            val shouldError =
                if (isLive) {
                    !isAirPlayEnabledForLive
                } else {
                    !isAirPlayEnabledForVOD
                }

            // The error is only ever set here, never cleared, so stopping AirPlay leaves the last
            // error in place.
            if (shouldError) {
                jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.AIRPLAY_NOT_SUPPORTED)
            }
        }
    }
}
