package ca.zenvazo.jasper.browser

import com.dralanor.trikot.streams.reactive.promise.Promise

class NoJasperBrowserService : JasperBrowserService {
    override fun openUrl(url: String): Promise<Unit> {
        // Rejects rather than silently succeeding, so callers see the missing browser.
        return Promise.reject(NotImplementedError())
    }
}
