package ca.zenvazo.jasper.player.manager

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.usecase.HeartbeatUseCase
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class HeartbeatManager(
        private val heartbeatUseCase: HeartbeatUseCase,
        private val cancellableManager: CancellableManager
) {
    /**
     * Holds only the heartbeat started by the latest play, so stopHeartbeat cancels that one and
     * not the whole player scope.
     */
    private var heartbeatCancellableManager by atomic<CancellableManager?>(null)

    val enabled: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    fun startHeartbeat(manifestMetadata: JasperManifestMetadata, playerState: Publisher<JasperPlayerState>) {
        // Cancels any running heartbeat first, so a second start never leaves two heartbeats
        // running.
        stopHeartbeat()

        // Waits for the first state that is playing; the heartbeat starts then and not when the
        // manifest is loaded.
        val currentHeartbeatCancellableManager = CancellableManager()
        // Also registered on the parent manager, so cancelling the parent stops this
        // heartbeat even if stopHeartbeat is never called.
        cancellableManager.add(currentHeartbeatCancellableManager)
        // Stored before the wait for playing, so a stopHeartbeat during that wait also cancels
        // the pending promise, which is bound to this manager.
        heartbeatCancellableManager = currentHeartbeatCancellableManager

        Promise.from(playerState.filter { it.isPlaying }, currentHeartbeatCancellableManager)
                .onSuccess {
                    heartbeatUseCase.start(currentHeartbeatCancellableManager,
                            manifestMetadata.contentId,
                            manifestMetadata.contentPackageId,
                            manifestMetadata.destination
                    )
                    enabled.value = true
                }
    }

    fun stopHeartbeat() {
        heartbeatCancellableManager?.cancel()
        enabled.value = false
    }
}
