package ca.zenvazo.jasper.telemetry.listeners

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * Each listener starts its subscriptions under the given manager, and cancelling the manager stops
 * them.
 */
interface TelemetryListener {
    fun startMonitoring(cancellableManager: CancellableManager)
}
