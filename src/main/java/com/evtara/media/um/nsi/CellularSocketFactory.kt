package com.evtara.media.um.nsi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousSerialQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.attachable.Attachable
import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.util.Optional
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.net.SocketFactory
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Dns
import org.reactivestreams.Publisher

@Instrumented
class CellularSocketFactory(
        private val timerFactory: TimerFactory,
        context: Context
) : SocketFactory(), Attachable, Dns {

    /**
     * Emits INITIALIZING while no request is active, otherwise follows the status of the current
     * callback.
     */
    val status: Publisher<Status>
        get() = statusSubject.switchMap { it.map(::mapToStatus).orElse(just(Status.INITIALIZING)) }

    @Suppress("PrivatePropertyName")
    private companion object Constants {
        private val timeout = 5.toDuration(DurationUnit.SECONDS)
    }

    enum class Status {
        INITIALIZING,
        READY,
        UNAVAILABLE
    }

    private val pendingCount = AtomicInteger()

    private val queue: TrikotDispatchQueue = SynchronousSerialQueue()

    private val statusSubject: BehaviorSubject<Optional<CellularNetworkCallback>> = Publishers.behaviorSubject(Optional.empty())

    private val connectivity = ConnectivityHelper(context)

    override fun createSocket(host: String, port: Int): Socket {
        return currentSocketFactory().createSocket(host, port)
    }

    override fun createSocket(host: String, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return currentSocketFactory().createSocket(host, port, localAddress, localPort)
    }

    override fun createSocket(address: InetAddress, port: Int): Socket {
        return currentSocketFactory().createSocket(address, port)
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return currentSocketFactory().createSocket(address, port, localAddress, localPort)
    }

    override fun createSocket(): Socket {
        return currentSocketFactory().createSocket()
    }

    private fun acquireNetwork() {
        // Only the first attach requests the network; later attaches just share the callback
        // already published in statusSubject.
        if (pendingCount.getAndIncrement() == 0) {
            requestNetwork()
        }
    }

    private fun currentNetwork(): Network? = statusSubject.value?.orElse(null)?.network?.get()

    /**
     * Falls back to the default factory whenever no cellular network is bound: before
     * availability, after loss, or when permission was missing.
     */
    private fun currentSocketFactory(): SocketFactory = currentNetwork()?.socketFactory ?: getDefault()

    private fun mapToStatus(input: CellularNetworkCallback): Publisher<Status> {
        return input.statusPublisher
    }

    private fun log(string: String) {
        LogInstrumentation.i(this::class.java.toString(), string)
    }

    private fun releaseNetwork() {
        log("Releasing cellular network")
        runCatching {
            if (connectivity.hasChangeNetworkPermission()) {
                statusSubject.value?.orElse(null)?.let {
                    connectivity.releaseCellular(it)
                }
            }
        }
        // Cleared even when unregistering fails, so the next attach always starts a fresh request.
        statusSubject.value = Optional.empty()
    }

    private fun requestNetwork() {
        log("Requesting cellular network")
        val networkCallback = CellularNetworkCallback(timerFactory)
        // Published before the request so sockets and status observers see INITIALIZING instead of
        // the empty state while the request is pending.
        statusSubject.value = Optional.ofNullable(networkCallback)
        runCatching {
            if (connectivity.hasChangeNetworkPermission()) {
                connectivity.requestCellular(networkCallback)
            } else {
                // Without CHANGE_NETWORK_STATE the request is skipped and the callback reports
                // READY with no network, so sockets and lookups fall back to the default route.
                networkCallback.markReady()
            }
        }.onFailure {
            // A failing request also degrades to READY with the default route instead of leaving
            // status stuck at INITIALIZING until the timeout.
            networkCallback.markReady()
        }
    }

    override fun attach(): Cancellable {
        queue.dispatch { acquireNetwork() }
        return object : Cancellable {
            private fun releaseAfterCancel() {
                // The last cancel releases the network, so acquire and release stay paired through
                // the serial queue.
                if (pendingCount.decrementAndGet() == 0) {
                    releaseNetwork()
                }
            }

            override fun cancel() {
                queue.dispatch(::releaseAfterCancel)
            }
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        @Suppress(
            "TooGenericExceptionCaught",
            "SwallowedException"
        )
        // NullPointerException from the platform lookup is rethrown as UnknownHostException, which
        // OkHttp treats as an ordinary resolution failure.
        return try {
            currentNetwork()?.getAllByName(hostname)?.toList() ?: InetAddress.getAllByName(hostname).toList()
        } catch (ex: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(ex) }
        }
    }

    private class ConnectivityHelper(private val context: Context) {

        private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        fun hasChangeNetworkPermission(): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        }

        fun requestCellular(networkCallback: ConnectivityManager.NetworkCallback) {
            connectivityManager.requestNetwork(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build(), networkCallback)
        }

        fun releaseCellular(networkCallback: ConnectivityManager.NetworkCallback) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    private class CellularNetworkCallback(timerFactory: TimerFactory) : ConnectivityManager.NetworkCallback() {

        val network = AtomicReference<Network?>()
        val statusSubject: BehaviorSubject<Status> = Publishers.behaviorSubject(Status.INITIALIZING)
        val statusPublisher: Publisher<Status> = statusSubject

        /**
         * If neither onAvailable nor onUnavailable arrives within five seconds, status becomes
         * UNAVAILABLE.
         */
        private val timer: Timer = timerFactory.single(timeout, this::onTimeout)

        private fun onTimeout() {
            markUnavailable()
        }

        fun markReady() {
            timer.cancel()
            // READY here means usable with the default route, so any bound network is cleared.
            network.set(null)
            statusSubject.value = Status.READY
        }

        fun markUnavailable() {
            timer.cancel()
            network.set(null)
            statusSubject.value = Status.UNAVAILABLE
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Cancelling first stops a late timeout from overwriting READY with UNAVAILABLE.
            timer.cancel()
            this.network.set(network)
            statusSubject.value = Status.READY
        }

        /**
         * Loss clears the network, so later sockets and lookups fall back to the default route.
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            markUnavailable()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            markUnavailable()
        }
    }
}
