package ca.zenvazo.jasper.player.monitor

import org.reactivestreams.Publisher

/**
 * Reports whether loading took longer than the allowed time.
 */
interface LoadingTimeoutMonitor {
    val loadingTimeoutReached: Publisher<Boolean>

    fun start(
        playerStarted: Publisher<Boolean>
    )
}
