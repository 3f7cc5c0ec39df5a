package ca.zenvazo.jasper.toast

import org.reactivestreams.Publisher

/**
 * Holds the one current toast; setting a new one replaces the old.
 */
interface ToastRepository {
    val currentToast: Publisher<JasperToast>
    fun setCurrentToast(toast: JasperToast)
}
