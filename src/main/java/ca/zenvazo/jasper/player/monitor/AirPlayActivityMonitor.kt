package ca.zenvazo.jasper.player.monitor

import com.dralanor.trikot.streams.cancellable.CancellableManager

internal interface AirPlayActivityMonitor {
    /**
     * Subscriptions opened by the monitor are tied to the given manager and end when it is
     * cancelled.
     */
    fun startMonitoring(cancellableManager: CancellableManager)
}
