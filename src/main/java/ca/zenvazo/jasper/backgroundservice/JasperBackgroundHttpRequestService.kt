package ca.zenvazo.jasper.backgroundservice

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperBackgroundHttpRequestService {

    companion object {
        /**
         * Shared fallback whose every request is rejected, for when no real service is provided.
         */
        internal val none: JasperBackgroundHttpRequestService = NoJasperBackgroundHttpRequestService()
    }

    fun sendPostRequest(path: String, jsonString: String, accessToken: String): Promise<String>
}
