package ca.zenvazo.jasper.dlar

import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdDLARConfiguration
import ca.zenvazo.jasper.api.dlar.DLAREventType
import ca.zenvazo.jasper.telemetry.listeners.dlar.DLARBeaconingTelemetryListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * The DLAR Beaconing
 */
public interface DLARBeaconingUseCase {

    /**
     * Start DLAR Beaconing.
     * It subscribes to [isLive] and restarts the monitoring each time the live state is
     * updated. Depending on the brand configuration, the beaconing is enabled for VOD and/or LIVE.
     *
     * @param dlarBrandConfiguration - the brand configuration that enables the beaconing for live and/or VOD
     * @param dlarBeaconingTelemetryListener - the listener whose monitoring is started and stopped
     * @param isLive - the [Publisher] telling if the current stream is live
     * @param cancellableManager - the cancellable manager of the subscription and the monitoring
     */
    public fun startDLARBeaconing(
        dlarBrandConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
        dlarBeaconingTelemetryListener: DLARBeaconingTelemetryListener,
        isLive: Publisher<Boolean>,
        cancellableManager: CancellableManager
    )

    /**
     * Send DLAR Beaconing events
     *
     * @param eventType - the event type to send beaconing for
     * @param timestamp - the timestamp sent with the event
     * @param dlarParameters - the dlar parameters sent with the event
     */
    public fun sendBeacon(
        eventType: DLAREventType,
        timestamp: Duration,
        dlarParameters: DLARManifestQueryParameters
    )
}
