package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperClipboardService {
    fun writeText(text: String): Promise<Unit>

    companion object {
        // Fallback used when no platform clipboard is supplied; writes nothing but still resolves.
        internal val none: JasperClipboardService = NoJasperClipboardService()
    }
}
