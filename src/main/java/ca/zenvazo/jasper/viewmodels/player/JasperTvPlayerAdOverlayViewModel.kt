package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.LabelViewModel

import org.reactivestreams.Publisher

/**
 * TV variant of the ad overlay that adds a state, remote handling and an ad position counter.
 */
interface JasperTvPlayerAdOverlayViewModel : JasperPlayerAdOverlayViewModel {
    val state: Publisher<JasperTvAdOverlayState>
    val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>

    val currentAdBreakAdPosition: Publisher<Int>

    val adBreakCounterOrAdIsPlayingLabel: LabelViewModel
    /**
     * Subscriptions made while monitoring are tied to the given manager and end when it is
     * cancelled.
     */
    fun startMonitoring(cancellableManager: CancellableManager)
}
