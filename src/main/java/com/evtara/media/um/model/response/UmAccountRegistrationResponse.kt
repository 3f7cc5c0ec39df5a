package com.evtara.media.um.model.response

import com.evtara.media.um.model.UmEmailVerificationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UmAccountRegistrationResponse(
    val id: String,
    val email: String,
    val bdu: Boolean,
    @SerialName("emailVerificationStatus") private val rawEmailVerificationStatus: String
) {
    /**
     * Parsed on every read from the raw wire string, so an unrecognized server value is handled by
     * UmEmailVerificationStatus.valueFor rather than failing deserialization.
     */
    internal val emailVerificationStatus: UmEmailVerificationStatus
        get() = UmEmailVerificationStatus.valueFor(rawEmailVerificationStatus)
}
