package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.connectivity.JasperConnectivityType
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.isOffline
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher

internal class ConnectionMonitor(
    private val connectivityPublisher: Publisher<JasperConnectivityType>,
    private val playerState: Publisher<JasperPlayerState>,
    private val cancellableManager: CancellableManager,
    private val connectivityForWifiOnlyCancellableManagerProvider: CancellableManagerProvider,
    private val connectivityForWifiOnlyAtStartCancellableManagerProvider: CancellableManagerProvider,
) {

    fun enforceWifiOnly(
        sessionInformation: JasperPlaybackSessionInfo,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        onWifi: () -> Unit,
        onCellular: () -> Unit
    ): Promise<Boolean> {
        // Offline playback skips the connectivity check and always resolves true, so no Wi-Fi-only
        // error is raised for it.
        return if (sessionInformation.playbackRequest.isOffline) {
            Promise.resolve(true)
        } else {
            // Only the first connectivity value is used, because the promise settles once. A
            // stream error is reported as a lost connection instead of a rejection.
            Promise.from(connectivityPublisher, cancellableManager)
                .onSuccessReturn { handleConnectivityChange(onWifi, onCellular, jasperPlayerError, it) }
                .onErrorReturn { handleConnectivityError(jasperPlayerError, it) }
        }
    }

    internal fun monitorConnectionLost(
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        onConnectionLost: (JasperPlayerState) -> Unit
    ) {
        // State changes are deduplicated before combining, while connectivity and offline values
        // still pass through, so a repeated NONE can call the callback again.
        playerState
            .distinctUntilChanged()
            .safeCombine(connectivityPublisher, currentPlaybackSession.isOffline())
            .subscribe(cancellableManager = cancellableManager) { it.handleConnectionLost(onConnectionLost) }
    }

    fun monitorConnectivityForWifiOnly(onSwitchToCellularData: (JasperPlayerState) -> Unit, onConnectionRestored: () -> Unit) {
        // Calling this again cancels the previous pair of subscriptions, so only one set of
        // callbacks is active at a time.
        val cancellableManager = connectivityForWifiOnlyCancellableManagerProvider.cancelPreviousAndCreate()
        // Shared by both subscriptions below: it is set when playback was stopped for cellular and
        // cleared once Wi-Fi returns, so the restore callback fires only after a switch.
        var appliedWifiOnlyAtStart by atomic(false)
        connectivityPublisher.distinctUntilChanged()
            .safeCombine(playerState.filter { it.isPlaying })
            .subscribe(cancellableManager) { (connectivity, state) ->
                if (connectivity is JasperConnectivityType.CELLULAR && state.isPlaying) {
                    onSwitchToCellularData(state)
                    appliedWifiOnlyAtStart = true
                }
            }

        // This subscription does not use distinctUntilChanged, so every WIFI value is checked, but
        // the flag makes only the first one after a switch count.
        connectivityPublisher
            .subscribe(cancellableManager) {
                if (appliedWifiOnlyAtStart && it == JasperConnectivityType.WIFI) {
                    onConnectionRestored()
                    appliedWifiOnlyAtStart = false
                }
            }
    }

    fun monitorConnectivityForWifiOnlyAtStart(onConnectionRestored: () -> Unit) {
        val cancellableManager = connectivityForWifiOnlyAtStartCancellableManagerProvider.cancelPreviousAndCreate()
        // The callback runs for each WIFI value received, not just the first, until the provider
        // is cancelled.
        connectivityPublisher
            .subscribe(cancellableManager) {
                if (it == JasperConnectivityType.WIFI) {
                    onConnectionRestored()
                }
            }
    }

    /**
     * Cancelling through the providers ends both Wi-Fi-only subscriptions; the fresh managers they
     * create stay unused.
     */
    fun stopMonitoringConnectivityForWifiOnly() {
        connectivityForWifiOnlyCancellableManagerProvider.cancelPreviousAndCreate()
        connectivityForWifiOnlyAtStartCancellableManagerProvider.cancelPreviousAndCreate()
    }

    private fun handleConnectivityChange(
        onWifi: () -> Unit,
        onCellular: () -> Unit,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        connectivityType: JasperConnectivityType
    ): Promise<Boolean> =
        when (connectivityType) {
            is JasperConnectivityType.WIFI -> {
                onWifi()
                Promise.resolve(true)
            }
            is JasperConnectivityType.CELLULAR -> {
                // The caller's cellular callback runs before the error is published.
                onCellular()
                jasperPlayerError.setValue(
                    JasperPlayerError(
                        type = JasperPlayerErrorType.WIFI_ONLY_AT_START
                    )
                )
                Promise.resolve(false)
            }
            is JasperConnectivityType.NONE -> {
                jasperPlayerError.setValue(
                    JasperPlayerError(
                        type = JasperPlayerErrorType.CONNECTION_LOST
                    )
                )
                Promise.resolve(false)
            }
        }

    private fun handleConnectivityError(
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        it: Throwable
    ): Promise<Boolean> {
        jasperPlayerError.setValue(
            JasperPlayerError(
                type = JasperPlayerErrorType.CONNECTION_LOST
            )
        )
        return Promise.resolve(false)
    }

    private fun Triple<JasperPlayerState, JasperConnectivityType, Boolean>.handleConnectionLost(onConnectionLost: (JasperPlayerState) -> Unit) {
        val (playerState, connectivityType, isOffline) = this
        // Offline sessions never report a lost connection, whatever the connectivity value.
        if (isOffline) return
        if (connectivityType == JasperConnectivityType.NONE) {
            onConnectionLost(playerState)
        }
    }
}
