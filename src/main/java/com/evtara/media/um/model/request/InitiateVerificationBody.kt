package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * Request body carrying the phone number to verify.
 *
 * @property phoneNumber User's phone number
 */
@Serializable
public data class InitiateVerificationBody(
    public val phoneNumber: String
)
