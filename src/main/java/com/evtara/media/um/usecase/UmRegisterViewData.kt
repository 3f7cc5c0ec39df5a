package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus

/**
 * Result of registration, carrying the token and initial email verification status.
 */
data class UmRegisterViewData(
    val token: Token.Value,
    val email: String,
    val status: UmEmailVerificationStatus,
)
