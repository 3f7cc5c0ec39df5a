package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed between screens as a string; createAccountOptions defaults to
 * an empty list when omitted.
 */
@Serializable
internal data class UmVerifyEmailNavigationData(
    val token: Token.Value,
    val email: String,
    val status: UmEmailVerificationStatus,
    val createAccountOptions: List<CreateAccountOptions> = listOf(),
)
