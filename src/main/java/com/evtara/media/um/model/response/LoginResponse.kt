package com.evtara.media.um.model.response

import com.evtara.media.um.jwt.JWTParser
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.Token
import kotlinx.datetime.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The login endpoint's answer (password, magic link, refresh and purchase grants alike).
 */
@Serializable
internal data class LoginResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Long
)

/**
 * The access token's payload is read as the AccessToken claims; createdDate is now, in epoch
 * milliseconds, which the refresh schedule counts from.
 */
internal fun LoginResponse.toTokenValue(jwtParser: JWTParser, json: Json): Token.Value {
    /**
     * A token that cannot be parsed throws here, and the error propagates to the caller.
     */
    val jwt = jwtParser.parse(accessToken)
    /**
     * Claims that do not match AccessToken make decoding throw. There is no fallback.
     */
    val info = json.decodeFromString(AccessToken.serializer(), jwt.payload)
    /**
     * Expiry is createdDate + expiresInSeconds × 1000. For example, created at 1_000_000 ms with
     * expires_in 3600 gives 4_600_000 ms.
     */
    return Token.Value(
        accessToken = accessToken,
        accessTokenJWT = jwt,
        accessTokenInfo = info,
        refreshToken = refreshToken,
        createdDate = Clock.System.now().toEpochMilliseconds(),
        expiresInSeconds = expiresIn,
        accountId = info.accountId
    )
}
