package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * A no-op implementation of [AirPlayActivityMonitor].
 */
class NoOpAirPlayActivityMonitor : AirPlayActivityMonitor {
    /**
     * Subscribes to nothing and registers nothing with the manager, so this monitor never reports
     * an error.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        // No-op
    }
}
