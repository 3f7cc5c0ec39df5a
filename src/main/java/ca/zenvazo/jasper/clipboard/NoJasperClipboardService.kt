package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

internal class NoJasperClipboardService : JasperClipboardService {
    /**
     * Resolves immediately and discards the text, so callers never see an error.
     */
    override fun writeText(text: String): Promise<Unit> =
        Promise.resolve(Unit)
}
