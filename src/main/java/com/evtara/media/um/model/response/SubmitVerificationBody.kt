package com.evtara.media.um.model.response

import kotlinx.serialization.Serializable

/**
 * Serialized as the request body; the property name is the JSON key, so renaming it changes the
 * key sent.
 */
@Serializable
internal data class SubmitVerificationBody(
    val verificationCode: String
)
