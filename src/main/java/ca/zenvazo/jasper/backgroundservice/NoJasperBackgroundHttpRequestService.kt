package ca.zenvazo.jasper.backgroundservice

import com.dralanor.trikot.streams.reactive.promise.Promise

class NoJasperBackgroundHttpRequestService : JasperBackgroundHttpRequestService {
    override fun sendPostRequest(path: String, jsonString: String, accessToken: String): Promise<String> {
        // Fails every call straight away instead of sending anything.
        return Promise.reject(JasperKeepAliveNotAvailableException())
    }
}
