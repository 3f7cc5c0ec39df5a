package com.evtara.media.sdk.model.usermanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedBDU(
    val providerId: String? = null,
    @SerialName("displayName") val providerName: String? = null,
    val logo: String? = null,
    val expiredAt: String? = null
)

fun List<LinkedBDU>.isAccountLinked(): Boolean {
    return this.isNotEmpty()
}

/**
 * Only the first entry is checked, and any non-empty expiredAt counts as expired, with no date
 * comparison.
 */
fun List<LinkedBDU>.isLinkExpired(): Boolean {
    return this.isAccountLinked() && this.firstOrNull()?.expiredAt.isNullOrEmpty().not()
}
