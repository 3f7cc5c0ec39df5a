package ca.zenvazo.jasper.telemetry.listeners.dlar

import ca.zenvazo.jasper.telemetry.listeners.TelemetryListener

interface DLARBeaconingTelemetryListener : TelemetryListener {

    /**
     * Ends the DLAR subscriptions; startMonitoring can run again afterwards to begin a fresh set.
     */
    fun stopMonitoring()
}
