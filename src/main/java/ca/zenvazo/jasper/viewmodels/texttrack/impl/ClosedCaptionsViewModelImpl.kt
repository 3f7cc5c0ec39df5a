package ca.zenvazo.jasper.viewmodels.texttrack.impl

import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.texttrack.JasperTextTrackViewListener
import ca.zenvazo.jasper.viewmodels.texttrack.JasperTextTrackViewModel
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

internal class ClosedCaptionsViewModelImpl(
    currentClosedCaptions: Publisher<List<String>>,
    closedCaptionsActive: Publisher<Boolean>,
    private val isClosedCaptionsAvailable: Publisher<Boolean>,
    cancellableManager: CancellableManager
) : MutableViewModel(), JasperTextTrackViewModel {

    /**
     * Multiple caption lines are shown as one label, one line per entry.
     */
    override val textTrackLabel: LabelViewModel = label {
        text = currentClosedCaptions.map { closedCaptions -> closedCaptions.joinToString("\n") }
    }

    /**
     * Hidden while captions are inactive or there is no caption text, so an empty box never shows.
     */
    override var hidden: Publisher<Boolean> = closedCaptionsActive
        .safeCombine(currentClosedCaptions)
        .map { it.first.not() || it.second.isEmpty() }

    /**
     * Registered with the outer manager so its subscriptions end when that manager is cancelled.
     */
    private val cancellableManagerProvider = CancellableManagerProvider().also {
        cancellableManager.add(it)
    }

    /**
     * Held weakly so the view model does not keep a discarded view alive.
     */
    private var listener by weakAtomicReference<JasperTextTrackViewListener?>()

    /**
     * Passing null stops availability updates; a new listener replaces the previous subscription.
     */
    override fun setUpTextTrackViewListener(listener: JasperTextTrackViewListener?) {
        this.listener = listener

        // Checks the stored reference rather than the argument, since the weak reference may
        // already be cleared.
        if (this.listener != null) {
            isClosedCaptionsAvailable
                .observeOn(UIThreadDispatchQueue())
                .subscribe(cancellableManagerProvider.cancelPreviousAndCreate()) {
                    this.listener?.textTrackAvailabilityDidChange(it)
                }
        } else {
            cancellableManagerProvider.cancel()
        }
    }
}
