package ca.zenvazo.jasper.toast.impl

import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.ToastRepository
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

internal class ToastRepositoryImpl : ToastRepository {
    /**
     * Starts as None, so new subscribers see an empty slot rather than waiting for a first value.
     */
    private val currentToastSubject = Publishers.behaviorSubject<JasperToast>(JasperToast.None)

    override val currentToast: BehaviorSubject<JasperToast>
        get() = currentToastSubject

    /**
     * Writes through the behavior subject, so every subscriber receives the replacement
     * immediately.
     */
    override fun setCurrentToast(toast: JasperToast) {
        currentToast.value = toast
    }
}
