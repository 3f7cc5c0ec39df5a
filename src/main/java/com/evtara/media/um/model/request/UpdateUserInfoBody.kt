package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * Request body carrying the user's updated name and phone number.
 */
@Serializable
data class UpdateUserInfoBody(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String
)
