package com.evtara.media.um.jwt

import kotlinx.serialization.Serializable

/**
 * Holds the token's parts as JWTParserImpl produces them, with header and payload already decoded.
 */
@Serializable
data class JWT(val header: String, val payload: String, val signature: String)
