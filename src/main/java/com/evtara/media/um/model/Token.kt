package com.evtara.media.um.model

import com.evtara.media.um.jwt.JWT
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed class Token {

    data object NotSet : Token()

    @Serializable
    data class Value(
        val accessToken: String,
        val accessTokenJWT: JWT,
        val accessTokenInfo: AccessToken,
        val refreshToken: String,
        val createdDate: Long,
        val expiresInSeconds: Long,
        val accountId: String
    ) : Token() {
        /**
         * Derived from expiresInSeconds, e.g. 3600 gives a one-hour Duration.
         */
        val expiresIn: Duration
            get() = expiresInSeconds.toDuration(DurationUnit.SECONDS)
    }
}

/**
 * A null receiver, NotSet, or a user without any listed entitlement is denied only when the list
 * is non-empty; an empty list grants access even to NotSet.
 */
fun Token?.canAccessContent(entitlements: List<String>): Boolean =
    // Allow access if no entitlements are specified, or if the user has at least one entitlement
    if (entitlements.isNotEmpty())
        (this as? Token.Value)?.accessTokenInfo?.containsAtLeastOneEntitlement(
            entitlements
        ) ?: false  // Deny access if the user does not have at least one entitlement
    else true
