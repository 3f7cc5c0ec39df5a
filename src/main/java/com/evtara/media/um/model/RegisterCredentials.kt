package com.evtara.media.um.model

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding fails if any is missing.
 */
@Serializable
data class RegisterCredentials(
    val email: String,
    val password: String,
    val phone: String,
)
