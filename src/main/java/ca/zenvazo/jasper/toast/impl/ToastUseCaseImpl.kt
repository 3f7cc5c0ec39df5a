package ca.zenvazo.jasper.toast.impl

import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.toast.ToastRepository
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class ToastUseCaseImpl(
    private val toastRepository: ToastRepository
) : JasperToastUseCase {
    override val currentToast: Publisher<JasperToast> = toastRepository.currentToast

    override fun displayToast(toast: JasperToast) {
        // Reads the current toast once, then decides whether to clear before showing the new one.
        Promise.from(currentToast).onSuccess { currentToast ->
            if (currentToast !is JasperToast.None) {
                // The clear is written directly, so it lands before the set below.
                this.toastRepository.setCurrentToast(JasperToast.None)
            }

            // Passing None only clears; it never starts an auto-hide timer.
            if (toast is JasperToast.Value) {
                this.toastRepository.setCurrentToast(toast)
                this.startAutoHide(toast)
            }
        }
    }

    override fun clearToast() {
        // The repository write happens on the UI thread, not the caller's thread.
        UIThreadDispatchQueue().dispatch {
            toastRepository.setCurrentToast(JasperToast.None)
        }
    }

    /**
     * Automatically hides toast if autoHide attribute is set
     */
    private fun startAutoHide(toast: JasperToast.Value) {
        // Toasts without Enabled auto-hide stay until cleared or replaced.
        if (toast.autoHide is JasperToastAutoHide.Enabled) {
            // Only a true timer emission triggers the hide; false values are filtered out.
            Promise.from(
                SingleTimerPublisher(toast.autoHide.autoHideDelay)
                    .filter { it }
            ).onSuccess { this.hideIfCurrent(toast) }
        }
    }

    /**
     * Compares by identity, so an equal but newer toast is not hidden by an older timer.
     */
    private fun hideIfCurrent(toast: JasperToast) {
        Promise.from(currentToast).onSuccess { currentToast ->
            if (currentToast === toast) {
                this.clearToast()
            }
        }
    }
}
