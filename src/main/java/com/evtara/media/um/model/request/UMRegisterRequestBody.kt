package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * convert data of user input from register form into body of the register api
 */
@Serializable
data class UMRegisterRequestBody(
    val email: String,
    val password: String,
    val phoneNumber: String
)
