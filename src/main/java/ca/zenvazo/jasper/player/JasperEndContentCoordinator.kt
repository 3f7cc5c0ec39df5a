package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperEndContentItem

import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

interface JasperEndContentCoordinator {
    val endContentItem: Publisher<JasperEndContentItem?>
    val watchNextContentProvider: JasperWatchNextContentProvider

    /**
     * Monitoring subscriptions are tied to the given manager, so cancelling it ends monitoring.
     */
    fun startMonitoring(cancellableManager: CancellableManager)
}
