package ca.zenvazo.jasper.viewmodels.player.control.component

import org.reactivestreams.Publisher

/**
 * Two live-edge signals: a general one and a variant used for TV.
 */
interface LiveIndicatorStatusManager {
    val tvIsOnLiveEdge: Publisher<Boolean>
    val isOnLiveEdge: Publisher<Boolean>
}
