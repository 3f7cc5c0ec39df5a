package ca.zenvazo.jasper.dlar.impl

import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdDLARConfiguration
import ca.zenvazo.jasper.api.dlar.DLAREventType
import ca.zenvazo.jasper.api.dlar.DLARRepository
import ca.zenvazo.jasper.dlar.DLARBeaconingUseCase
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.listeners.dlar.DLARBeaconingTelemetryListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * Sends DLAR beacons through the repository and decides, from the brand configuration and the live
 * state, whether the telemetry listener should be monitoring.
 */
class DLARBeaconingUseCaseImpl(private val dlarRepository: DLARRepository) : DLARBeaconingUseCase {

    private fun logSuccess(type: DLAREventType, timestamp: Duration, parameters: DLARManifestQueryParameters, it: String) {
        JasperLogger.instance.d(TAG, "Successfully sent DLAR beaconing event: $type, timestamp: $timestamp, dlarParameters: $parameters")
    }

    private fun logError(type: DLAREventType, timestamp: Duration, parameters: DLARManifestQueryParameters, it: Throwable) {
        JasperLogger.instance.e(TAG, "Error when sending DLAR beaconing event: $type, timestamp: $timestamp, dlarParameters: $parameters, error: ${it.message}")
    }

    override fun sendBeacon(eventType: DLAREventType, timestamp: Duration, dlarParameters: DLARManifestQueryParameters) {
        dlarRepository.sendBeaconingEvent(
            eventType = eventType,
            timestamp = timestamp.inWholeMilliseconds,
            dlarManifestQueryParameters = dlarParameters
        )
            .onSuccess {
                logSuccess(eventType, timestamp, dlarParameters, it)
            }
            .onError { error ->
                logError(eventType, timestamp, dlarParameters, error)
            }
    }

    private fun refreshMonitoring(
        dlarBeaconingTelemetryListener: DLARBeaconingTelemetryListener,
        dlarBrandConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
        cancellableManager: CancellableManager,
        isLive: Boolean
    ) {
        // Stopping first means each live-state update starts from a clean state, so a switch
        // between live and VOD never leaves an earlier monitoring running.
        dlarBeaconingTelemetryListener.stopMonitoring()
        // A null configuration counts as disabled for both live and VOD.
        val startListenerForLive = (dlarBrandConfiguration?.enabledForLive ?: false) && isLive
        val startLListenerForVOD = (dlarBrandConfiguration?.enabledForVOD ?: false) && isLive.not()

        // Monitoring starts only when the flag matching the current live state is on: with only
        // enabledForVOD set, a live stream stays stopped.
        if (startListenerForLive || startLListenerForVOD) {
            dlarBeaconingTelemetryListener.startMonitoring(cancellableManager)
        }
    }

    override fun startDLARBeaconing(
        dlarBrandConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
        dlarBeaconingTelemetryListener: DLARBeaconingTelemetryListener,
        isLive: Publisher<Boolean>,
        cancellableManager: CancellableManager
    ) {
        val enabledForLive = dlarBrandConfiguration?.enabledForLive ?: false
        val enabledForVOD = dlarBrandConfiguration?.enabledForVOD ?: false

        // When neither flag is set, isLive is never subscribed and the listener is never started
        // or stopped.
        if (enabledForLive || enabledForVOD) {
            // The subscription shares the cancellable manager with the monitoring, so cancelling
            // it ends both.
            isLive
                .subscribe(cancellableManager) { isLive ->
                    refreshMonitoring(
                        dlarBeaconingTelemetryListener = dlarBeaconingTelemetryListener,
                        dlarBrandConfiguration = dlarBrandConfiguration,
                        cancellableManager = cancellableManager,
                        isLive = isLive
                    )
                }
        }
    }

    private companion object {
        const val TAG = "DLARBeaconingUseCase"
    }
}
