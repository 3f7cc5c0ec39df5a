package ca.zenvazo.lib.vidi.analytics.qos

import android.content.Context

import ca.zenvazo.lib.vidi.util.ConnectionMonitor

/**
 * This class handles the creation of a [ConnectionMonitor].
 */
abstract class ConnectionMonitorFactory {

    /**
     * Creates an implementation of [ca.zenvazo.lib.vidi.util.ConnectionMonitor].
     *
     * @param context used for the connection monitor.
     * @param listener the [ConnectionMonitor.Listener] implementation.
     * @return a connection monitor's implementation.
     */
    abstract fun createConnectionMonitor(context: Context, listener: ConnectionMonitor.Listener): ConnectionMonitor
}
