package com.evtara.media.um.model

import kotlinx.serialization.Serializable

/**
 * Serializable, so email and password travel as plain fields in the encoded form.
 */
@Serializable
data class LoginCredentials(
    val email: String,
    val password: String
)
