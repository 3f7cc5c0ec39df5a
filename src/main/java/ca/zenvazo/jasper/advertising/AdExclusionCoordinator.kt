package ca.zenvazo.jasper.advertising

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * Implementations start watching and tie their subscriptions to the given manager.
 */
public interface AdExclusionCoordinator {
    public fun startMonitoring(cancellableManager: CancellableManager)
}
