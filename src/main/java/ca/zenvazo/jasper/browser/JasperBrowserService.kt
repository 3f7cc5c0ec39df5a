package ca.zenvazo.jasper.browser

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperBrowserService {

    companion object {
        /**
         * Shared fallback that rejects every URL it is asked to open.
         */
        internal val none: JasperBrowserService = NoJasperBrowserService()
    }

    fun openUrl(url: String): Promise<Unit>
}
