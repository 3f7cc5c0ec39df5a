package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Forwards to the service unchanged, so the returned promise resolves or fails exactly as the
 * service's does.
 */
class ClipboardUseCaseImpl(private val clipboardService: JasperClipboardService) : JasperClipboardUseCase {
    override fun copyToClipboard(text: String): Promise<Unit> =
        clipboardService.writeText(text)
}
