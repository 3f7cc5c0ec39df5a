package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.repository.TapadRepository
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.ColdPublisher
import org.koin.core.annotation.Single

@Single
class TapadRepositoryImpl(
    private val httpRequestFactory: SportsHttpRequestFactory,
) : TapadRepository {
    /**
     * Cold: nothing is sent until subscribed, and each subscription fires a new GET carrying the
     * hashed id.
     */
    override fun sendWelredorIdToTapad(hashedWelredorId: String) =
        ColdPublisher<Unit> { cancellable ->
            val requestBuilder = RequestBuilder().apply {
                baseUrl = "https://pixel.tapad.com/"
                method = HttpMethod.GET
                // The id is interpolated into the query without encoding, so it must already be
                // URL-safe.
                path = "idsync/ex/receive?partner_id=3279&partner_device_id=${hashedWelredorId}"
                headers = mapOf(
                    "Accept" to "application/json",
                    "Content-Type" to "application/json"
                )
            }
            // The request publisher is executed at once and returned to the subscriber.
            httpRequestFactory.createHttpRequestPublisher(requestBuilder, DefaultHttpHeaderProvider()).also {
                it.execute()
            }
        }
}
