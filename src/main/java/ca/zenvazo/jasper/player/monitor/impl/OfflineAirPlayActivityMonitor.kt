package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * Reports an error when content marked offline is played while AirPlay is streaming.
 */
class OfflineAirPlayActivityMonitor(
    private val jasperPlayerError: BehaviorSubject<JasperPlayerError>,
    private val isAirPlayStreaming: Publisher<Boolean>,
    playbackSession: Publisher<JasperPlaybackSession>,
) : AirPlayActivityMonitor {
    /**
     * switchMap follows only the latest session's info; a stale session can't raise the error
     * after a new one starts.
     */
    private val isOfflinePlayback = playbackSession
        .switchMap { it.sessionInfo }
        .map { it.isOfflineState() }

    companion object {
        /**
         * Loading, pending and error states count as not offline. A Data value that is not a
         * JasperPlaybackSessionInfo would throw a ClassCastException.
         */
        private fun DataState<*, *>.isOfflineState(): Boolean {
            return if (this is DataState.Data) (value as JasperPlaybackSessionInfo).playbackRequest.isOffline else false
        }

        /**
         * Pair order matches the safeCombine call: offline first, AirPlay second. It only ever
         * sets the error and never clears it when either flag turns false.
         */
        private fun OfflineAirPlayActivityMonitor.onAirPlayStateChanged(pair: Pair<Boolean, Boolean>) {
            val (isOfflineContent, isStreamingOverAirPlay) = pair

            if (isStreamingOverAirPlay && isOfflineContent) {
                jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.DOWNLOADED_CONTENT_ON_AIRPLAY)
            }
        }
    }

    /**
     * safeCombine waits until both publishers have emitted, then re-checks on every change of
     * either value.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        isOfflinePlayback
            .safeCombine(isAirPlayStreaming)
            .subscribe(cancellableManager) { onAirPlayStateChanged(it) }
    }
}
