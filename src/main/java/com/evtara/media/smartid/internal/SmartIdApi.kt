package com.evtara.media.smartid.internal

import com.evtara.media.smartid.SmartIdConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpMessageBuilder

internal class SmartIdApi(
    httpClient: HttpClient,
    smartIdConfig: SmartIdConfig
) {
    private val config = smartIdConfig

    /**
     * The client is a derived copy with strict status checks, JSON decoding and error mapping, so
     * non-2xx replies throw instead of returning a body.
     */
    private val client = httpClient.config(HTTP_CLIENT_CONFIG)

    private fun HttpMessageBuilder.addAuthHeaders() {
        header("X-API-KEY", config.apiKey)
        header("X-API-SECRET", config.apiSecret)
    }

    /**
     * Get the public IP address
     * Uses the configured IP resolution service to get the client's public IP address
     * @return The public IP address as a String
     */
    suspend fun getPublicIP(): String =
        client.prepareGet(config.ipResolutionUrl)
            .execute()
            .body<String>()
            .trim()

    /**
     * Fetch the smart ID redirect URL from the Smart ID API
     * Authenticated endpoint using X-API-KEY and X-API-SECRET headers
     * @param publicIP The client's public IP address
     * @return A RedirectUrlResponse with the smart ID redirect URL
     */
    suspend fun getSmartIdRedirectUrl(publicIP: String): RedirectUrlResponse =
        client.prepareGet("${config.baseUrl}/sip/api/keyauth/carrierIdFinderUrl") {
            // The redirect lookup is authenticated with the API key and secret from the
            // configuration.
            addAuthHeaders()
            parameter("publisher_id", config.publisherId)
            // The caller's public IP is sent as is; getPublicIP trims surrounding whitespace
            // before it is passed here.
            parameter("public_ip", publicIP)
        }.execute().body()

    /**
     * Verify the smart ID token from a redirect URL
     * Sends the auth headers and the opt_in=true parameter
     * @param redirectUrl The smart ID redirect URL
     * @return A SmartIdResponse containing verification status and details
     */
    suspend fun getSmartId(redirectUrl: String): SmartIdResponse =
        client.prepareGet(redirectUrl) {
            // The redirect URL is fetched directly, so the auth headers go to whatever host it
            // names.
            addAuthHeaders()
            parameter("opt_in", "true")
        }.execute().body()

    /**
     * Empty companion that exists only to carry the HTTP_CLIENT_CONFIG extension property.
     */
    companion object
}
