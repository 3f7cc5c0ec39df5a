package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * The property name is the serialized key, so renaming it changes the request.
 */
@Serializable
data class ConfirmEmailVerificationCodeBody(
    val verificationCode: String,
)
