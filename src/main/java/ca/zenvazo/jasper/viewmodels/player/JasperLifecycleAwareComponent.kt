package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * Callback for when a component is shown; subscriptions should be tied to the given manager.
 */
interface JasperLifecycleAwareComponent {
    fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean)
}
