package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * Live Buffering Timeout Monitor is responsible for determining if live content is buffering beyond
 * a specified timeout. If so, the onTimeout callback is invoked.
 */
internal class LiveBufferingTimeoutMonitor : Cancellable {
    private val cancellableManagerProvider = CancellableManagerProvider()
    /**
     * Reaches MONITORING, TIMEOUT or COMPLETED only after start on live content with a timeout of
     * at least one second.
     */
    internal var internalState by atomic(State.NOT_STARTED)

    internal enum class State {
        NOT_STARTED,
        NOT_ENABLED,
        NOT_LIVE,
        MONITORING,
        TIMEOUT,
        COMPLETED
    }

    /**
     * Ends any running monitoring, so no timeout callback fires after this.
     */
    override fun cancel() {
        cancellableManagerProvider.cancel()
    }

    internal fun start(
        playerState: Publisher<JasperPlayerState>,
        isLive: Boolean,
        bufferingTimeout: Duration,
        onTimeout: () -> Unit,
    ) {
        // Runs before the early returns so a new start always cancels the previous monitoring,
        // even when it does not begin again.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        if (!isLive) {
            internalState = State.NOT_LIVE
            return
        }
        // Whole seconds are compared, so a timeout of 999 ms counts as 0 and disables monitoring.
        if (bufferingTimeout.inWholeSeconds < 1) {
            internalState = State.NOT_ENABLED
            return
        }

        playerState
            .distinctUntilChanged()
            .switchMap {
                if (it.isBuffering) {
                    just(it).delay(bufferingTimeout)
                } else {
                    just(it)
                }
            }
            .subscribe(cancellableManager) {
                when (it) {
                    // The first PLAYING state ends monitoring for good, so later buffering is not
                    // watched.
                    JasperPlayerState.PLAYING -> {
                        JasperLogger.instance.d("VST", "Live content playing")
                        internalState = State.COMPLETED
                        cancellableManager.cancel()
                    }
                    JasperPlayerState.BUFFERING -> {
                        JasperLogger.instance.w("VST", "Live content buffering exceeded timeout")
                        internalState = State.TIMEOUT
                        // The subscription is cancelled before the callback, so onTimeout fires at
                        // most once per start.
                        cancellableManager.cancel()
                        onTimeout.invoke()
                    }
                    else -> {
                        // Other states only mark monitoring as active without ending it.
                        internalState = State.MONITORING
                    }
                }
            }
    }
}
