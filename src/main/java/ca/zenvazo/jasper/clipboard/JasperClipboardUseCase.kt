package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Callers get a promise, so copying can complete asynchronously or report failure.
 */
interface JasperClipboardUseCase {
    fun copyToClipboard(text: String): Promise<Unit>
}
