package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming either field changes the payload.
 */
@Serializable
data class ChangePasswordBody(
    val oldPassword: String,
    val newPassword: String
)
