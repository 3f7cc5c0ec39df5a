package com.evtara.media.um.http

import com.evtara.media.um.jwt.Base64Coder
import com.evtara.media.um.repository.ConfigurationRepository
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

class AnonymousAuthHttpHeaderProvider(private val configurationRepository: ConfigurationRepository) : HttpHeaderProvider {
    override fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder): Publisher<Map<String, String>> {
        // base64 encode clientId:password
        val config = configurationRepository.configuration
        // The client id is the brand code, a hyphen, then the lowercased platform name, so each
        // brand and platform pair gets its own Basic credential.
        val clientId = config.brand.code + "-" + config.platform.platformName.lowercase()
        val password = "default"
        val plainLogin = "$clientId:$password"
        // This is Base64 encoding, not encryption, and anyone who sees the
        // header can reverse it.
        val encodedLogin = Base64Coder.encode(plainLogin)

        return Publishers.just(mapOf("Authorization" to "Basic $encodedLogin"))
    }

    /**
     * HTTP errors are ignored here and there is no credential to refresh.
     */
    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) { }
}
