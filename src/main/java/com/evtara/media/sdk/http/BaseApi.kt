package com.evtara.media.sdk.http

import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import kotlinx.serialization.json.Json

/**
 * Implementers provide the request factory and the Json used to decode responses.
 */
interface BaseApi {
    val httpRequestFactory: SportsHttpRequestFactory
    val json: Json
}
