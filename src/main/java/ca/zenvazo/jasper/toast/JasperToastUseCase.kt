package ca.zenvazo.jasper.toast

import org.reactivestreams.Publisher

/**
 * Shows and clears the single toast exposed through currentToast.
 */
interface JasperToastUseCase {
    val currentToast: Publisher<JasperToast>
    fun displayToast(toast: JasperToast)
    fun clearToast()
}
