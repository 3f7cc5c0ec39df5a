package ca.zenvazo.jasper.usecase

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * Heartbeats run until the given cancellableManager is cancelled.
 */
interface HeartbeatUseCase {
    fun start(cancellableManager: CancellableManager, contentId: String, contentPackageId: String, destination: String)
}
