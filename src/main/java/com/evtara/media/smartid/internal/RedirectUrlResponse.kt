package com.evtara.media.smartid.internal

import kotlinx.serialization.Serializable

/**
 * Decoded from the carrier ID finder response body as JSON by the client's ContentNegotiation
 * setup.
 */
@Serializable
internal data class RedirectUrlResponse(val redirectUrl: String)
